/*
 * Two genders whose toString gives the label man or woman rather than the constant name.
 */
package norvavel.tion.ru.presentation.model.clientInfo;

public enum Gender {
    MALE("man"),
    FEMALE("woman");

    private String label;
    Gender(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
