package norvavel.tion.ru.utils.rssParser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the &lt;item&gt; elements of an RSS 2.0 feed into Articles and hands the list to its
 * observers (Parser) as an ArrayList&lt;Article&gt;.
 */
@SuppressWarnings("deprecation")
public class XMLParser extends java.util.Observable {

    private static final String NS_DC = "http://purl.org/dc/elements/1.1/";
    private static final String NS_CONTENT = "http://purl.org/rss/1.0/modules/content/";
    private static final String NS_MEDIA = "http://search.yahoo.com/mrss/";

    /**
     * RFC 822 dates as feeds write them, with and without the weekday, with a numeric or a named
     * zone.
     */
    private static final String[] DATE_PATTERNS = {
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "dd MMM yyyy HH:mm:ss Z",
            "dd MMM yyyy HH:mm:ss zzz",
            "EEE, dd MMM yyyy HH:mm Z",
            "EEE, dd MMM yyyy HH:mm zzz"
    };

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    /**
     * Parses the whole feed, then notifies the observers once with every item found (an empty list
     * for a feed without items). Malformed XML throws and nobody is notified.
     */
    public void parseXML(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));

        ArrayList<Article> articles = new ArrayList<>();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                articles.add(readItem(parser));
            }
            event = parser.next();
        }

        setChanged();
        notifyObservers(articles);
    }

    /**
     * Reads one item; the parser stands on its start tag and is left on its end tag. The
     * publication date is never null: an item without a readable pubDate gets the epoch, so it
     * sorts last.
     */
    private Article readItem(XmlPullParser parser) throws XmlPullParserException, IOException {
        Article article = new Article();
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)
                && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                readItemChild(parser, article);
            }
            event = parser.next();
        }

        if (article.getPubDate() == null) {
            article.setPubDate(new Date(0));
        }
        if (article.getImage() == null) {
            String image = findImgSrc(article.getContent());
            article.setImage(image != null ? image : findImgSrc(article.getDescription()));
        }
        return article;
    }

    /**
     * Reads one direct child of an item. Text elements are consumed up to their end tag; the
     * others are left for the item loop to skip.
     */
    private void readItemChild(XmlPullParser parser, Article article)
            throws XmlPullParserException, IOException {
        String name = parser.getName();
        String namespace = parser.getNamespace();
        boolean noNamespace = namespace == null || namespace.isEmpty();

        if (noNamespace && "title".equals(name)) {
            article.setTitle(readText(parser));
        } else if (noNamespace && "link".equals(name)) {
            article.setLink(readText(parser));
        } else if (noNamespace && "pubDate".equals(name)) {
            article.setPubDate(parseDate(readText(parser)));
        } else if (noNamespace && "description".equals(name)) {
            article.setDescription(readText(parser));
        } else if (noNamespace && "category".equals(name)) {
            String category = readText(parser);
            if (!category.isEmpty()) {
                article.addCategory(category);
            }
        } else if ((NS_DC.equals(namespace) && "creator".equals(name))
                || (noNamespace && "author".equals(name))) {
            if (article.getAuthor() == null) {
                article.setAuthor(readText(parser));
            }
        } else if (NS_CONTENT.equals(namespace) && "encoded".equals(name)) {
            article.setContent(readText(parser));
        } else if (noNamespace && "enclosure".equals(name)) {
            String type = parser.getAttributeValue(null, "type");
            if (type == null || type.startsWith("image")) {
                setImageIfAbsent(article, parser.getAttributeValue(null, "url"));
            }
        } else if (NS_MEDIA.equals(namespace) && ("content".equals(name) || "thumbnail".equals(name))) {
            String medium = parser.getAttributeValue(null, "medium");
            String type = parser.getAttributeValue(null, "type");
            boolean isImage = "thumbnail".equals(name) || "image".equals(medium)
                    || (type != null && type.startsWith("image"))
                    || (medium == null && type == null);
            if (isImage) {
                setImageIfAbsent(article, parser.getAttributeValue(null, "url"));
            }
        } else if ("image".equals(name)) {
            // <image>url</image> or <image><url>url</url></image>
            String url = parser.getAttributeValue(null, "url");
            if (url == null) {
                url = parser.getAttributeValue(null, "href");
            }
            setImageIfAbsent(article, url != null ? url : readText(parser));
        }
    }

    /**
     * Collects the text of the current element, nested elements included, and leaves the parser
     * on its end tag. CDATA arrives as plain text.
     */
    private String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        StringBuilder text = new StringBuilder();
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)
                && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
            event = parser.next();
        }
        return text.toString().trim();
    }

    private void setImageIfAbsent(Article article, String url) {
        if (article.getImage() == null && url != null && !url.trim().isEmpty()) {
            article.setImage(url.trim());
        }
    }

    private String findImgSrc(String html) {
        if (html == null) {
            return null;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    private Date parseDate(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
