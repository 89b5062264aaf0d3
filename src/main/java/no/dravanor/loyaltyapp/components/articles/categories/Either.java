/*
 * Holds exactly one of two values, left or right, built through the two factory methods. Either
 * side may be null, in which case neither has method reports it.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

public class Either<L, R> {
	private final L left;
	private final R right;

	private Either(L left, R right) {
		this.left = left;
		this.right = right;
	}

	public static <L, R> Either<L, R> left(L left) {
		// The other side is always null, so hasRight is false for a left value. left(null) makes
		// both hasLeft and hasRight false.
		return new Either<>(left, null);
	}

	public static <L, R> Either<L, R> right(R right) {
		return new Either<>(null, right);
	}

	/**
	 * Presence is tested by non-null, so an empty list still counts. For example, right of an
	 * empty list gives true for hasRight.
	 */
	public boolean hasLeft() {
		return left != null;
	}

	public boolean hasRight() {
		return right != null;
	}

	public L getLeft() {
		return left;
	}

	public R getRight() {
		return right;
	}
}
