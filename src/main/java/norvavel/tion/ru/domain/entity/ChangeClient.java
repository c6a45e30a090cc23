/*
 * A serializable set of profile changes: first and second name, plus an optional avatar file and
 * its MediaType. It has no Gson annotations, so any request is built from its getters.
 */
package norvavel.tion.ru.domain.entity;

import java.io.File;
import java.io.Serializable;

import okhttp3.MediaType;

public class ChangeClient implements Serializable {

    private String firstName;
    private String secondName;
    private File avatarFile;
    /**
     * Meant to travel with avatarFile, giving the content type used when the file is uploaded.
     */
    private MediaType mediaType;

    public File getAvatarFile() {
        return avatarFile;
    }

    public String getFirstName() {
        return firstName;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }
}
