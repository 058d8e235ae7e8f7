// Stand-in for Material's TextDrawableHelper.TextDrawableDelegate: the drawable whose text it measures.
package textmeasure;

/**
 * Declares no methods, unlike Material's TextDrawableDelegate, which has onTextSizeChange.
 */
public interface TextSizeCallback {
}
