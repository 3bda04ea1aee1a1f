/*
 * Data holder for one slider entry, with free-form extras in an untyped HashMap.
 */
package app.ui;

import java.util.HashMap;

/**
 * Plain mutable holder; every field stays null until assigned.
 */
public final class SliderItem {
    public HashMap extras;
    public String imageUrl;
    public String description;
    public String value;
}
