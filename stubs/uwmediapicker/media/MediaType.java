/* Stand-in for UwMediaPickerMediaType of UwMediaPicker (not served): the kind of a picked medium. */
package media;

public enum MediaType {
    IMAGE,
    VIDEO
}
