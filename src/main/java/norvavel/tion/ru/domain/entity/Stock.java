/*
 * A promotion item from JSON, holding an icon URL, a title, a description, a publication date and
 * a link target. All of these are kept as strings.
 */
package norvavel.tion.ru.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stock implements Serializable {

    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("publicationDate")
    private String publicationDate;

    @SerializedName("targetUrl")
    private String targetUrl;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
