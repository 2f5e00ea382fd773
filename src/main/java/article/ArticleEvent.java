package article;

/**
 * Article notice; carries no data.
 */
public class ArticleEvent {
}
