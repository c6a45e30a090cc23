/*
 * Plain mutable model of one RSS item, filled through setters and read through getters, with a
 * read flag that is local state.
 */
package norvavel.tion.ru.utils.rssParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article {
    private String title;
    private String author;
    private String link;
    /**
     * Kept as a Date object; no parsing or formatting happens in this class.
     */
    private Date pubDate;
    private String description;
    private String content;
    /**
     * Stays null until the first addCategory call, so getCategories returns null for an item
     * without categories.
     */
    private List<String> categories;
    private String image;
    private boolean read;

    /**
     * Creates the list on first use and keeps duplicates, for example adding "news" twice yields
     * [news, news].
     */
    public void addCategory(String cat) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.add(cat);
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getCategories() {
        // Returns the internal list itself, so changes made by the caller alter this article.
        return categories;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Lists every field except read, with strings in single quotes; a null field prints as
        // null.
        return "Article{" + "title='" + title + '\'' + ", author='" + author + '\''
                + ", link='" + link + '\'' + ", pubDate=" + pubDate +
                ", description='" + description + '\'' + ", content='" +
                content + '\'' + ", image='" + image + '\'' +
                ", categories=" + categories + '}';
    }
}
