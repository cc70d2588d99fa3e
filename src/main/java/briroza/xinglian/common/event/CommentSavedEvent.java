/*
 * Declares an empty class; an instance holds no data beyond its type.
 */
package briroza.xinglian.common.event;

public class CommentSavedEvent {
}
