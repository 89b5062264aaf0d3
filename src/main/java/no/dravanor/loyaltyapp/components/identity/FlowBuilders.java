/*
 * Staged builder interfaces for a FormField, where each step's methods return the next step's type
 * so the compiler enforces the order. The order is: a field handler first, then a location (set or
 * skipped), then a picker (set or skipped), then layout options or next, then a field factory, and
 * finally value settings ending in build.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.dynamic_profile.DynamicViewBinder;
import no.dravanor.loyaltyapp.components.identity.validation.LayoutOption;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerBinding;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerTrigger;

public class FlowBuilders
{
  public static abstract interface DynamicProfileStep<T>
  {
    public abstract FlowBuilders.ValueStep<T> withFieldFactory(DynamicViewBinder paramDynamicViewBinder);
  }
  
  public static abstract interface LayoutStep<T>
  {
    public abstract FlowBuilders.DynamicProfileStep<T> withOptions(LayoutOption paramLayoutOption);
    
    public abstract FlowBuilders.DynamicProfileStep<T> next();
  }
  
  public static abstract interface PickerStep<T>
  {
    public abstract FlowBuilders.LayoutStep<T> withPicker(PickerTrigger paramPickerTrigger);
    
    public abstract FlowBuilders.LayoutStep<T> skipPicker();
  }
  
  public static abstract interface LocationStep<T>
  {
    public abstract FlowBuilders.PickerStep<T> withLocation(PickerBinding paramPickerBinding);
    
    public abstract FlowBuilders.PickerStep<T> skipLocation();
  }
  
  public static abstract interface SourceStep<T>
  {
    public abstract FlowBuilders.LocationStep<T> withHandler(FormField.FieldHandler<T> paramFieldHandler);
  }
  
  /**
   * The last stage: withCount, withFlag and withEnabled return this same stage, so they can be
   * chained in any order and repeated, and build is the only way out, yielding the FormField<T>.
   */
  public static abstract interface ValueStep<T>
  {
    public abstract FlowBuilders.ValueStep<T> withCount(int paramInt);
    
    public abstract FlowBuilders.ValueStep<T> withFlag(boolean paramBoolean);
    
    public abstract FormField<T> build();
    
    public abstract FlowBuilders.ValueStep<T> withEnabled(boolean paramBoolean);
  }
}
