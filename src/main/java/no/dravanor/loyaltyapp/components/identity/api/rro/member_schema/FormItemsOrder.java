package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.List;

/**
 * Two ordered string lists, under "android" and "default"; each is null unless set.
 */
public class FormItemsOrder {

    @a_2
    @c(a = "android")
    public List<String> androidValues;

    @a_2
    @c(a = "default")
    public List<String> defaultValues;
}
