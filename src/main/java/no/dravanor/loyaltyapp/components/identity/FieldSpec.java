/*
 * Describes a form field by its hint, its label text or label resource, its tag name and its
 * visibility. A fluent builder collects these values in any order. build checks them, then either
 * throws IllegalArgumentException or returns a private immutable FieldSpecImpl holding the
 * collected values.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface FieldSpec {
  int hint();

  String label();

  int labelResourceId();

  String tagName();

  boolean visible();

  class FieldSpecBuilder {
    private int resourceId;
    private String label;
    private int labelResourceId;
    private String tagName;
    private int hint;
    /**
     * Fields are visible unless visible(false) is called; hint and labelResourceId stay 0 when
     * never set.
     */
    private boolean visible = true;

    public FieldSpecBuilder hint(int hint) {
      this.hint = hint;
      return this;
    }

    public FieldSpecBuilder tagName(String tagName) {
      this.tagName = tagName;
      return this;
    }

    public FieldSpecBuilder visible(boolean visible) {
      this.visible = visible;
      return this;
    }

    public FieldSpec build() {
      // Fails when resourceId is 0 and label is null, or when tagName is null or empty. For
      // example, a builder given only a tagName fails, while label("Name") plus tagName("name")
      // passes.
      if (((resourceId == 0 && (label == null))) || ((tagName == null) || tagName.isEmpty())) {
        throw new IllegalArgumentException(getClass().getSimpleName()
            + " hint and tagName must be set");
      }
      return new FieldSpecImpl(hint, resourceId, labelResourceId, tagName, label, visible);
    }

    public FieldSpecBuilder labelResourceId(int labelResourceId) {
      this.labelResourceId = labelResourceId;
      return this;
    }

    public FieldSpecBuilder label(String label) {
      this.label = label;
      return this;
    }

    private static class FieldSpecImpl implements FieldSpec {
      private final int hint;
      private final int resourceId;
      private final int labelResourceId;
      private final String tagName;
      private final String label;
      private final boolean visible;

      public FieldSpecImpl(int hint, int resourceId, int labelResourceId, String tagName, String label, boolean visible) {
        this.hint = hint;
        this.resourceId = resourceId;
        this.labelResourceId = labelResourceId;
        this.tagName = tagName;
        this.label = label;
        this.visible = visible;
      }

      @Override
      public int hint() {
        return hint;
      }

      @Override
      public String label() {
        return label;
      }

      @Override
      public int labelResourceId() {
        return labelResourceId;
      }

      @Override
      public String tagName() {
        return tagName;
      }

      @Override
      public boolean visible() {
        return visible;
      }
    }
  }
}
