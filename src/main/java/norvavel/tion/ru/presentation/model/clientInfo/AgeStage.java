/*
 * Three age groups whose toString returns a lowercase label instead of the constant name.
 */
package norvavel.tion.ru.presentation.model.clientInfo;

public enum AgeStage {
    YOUNG("young"),
    MIDDLE("middle"),
    OLD("old");

    private String label;

    AgeStage(String label) {
        this.label = label;
    }


    @Override
    public String toString() {
        return label;
    }
}
