/*
 * Empty interface carrying JSR-305's parameters-non-null default and a tag annotation.
 */
package app.nullability;

import javax.annotation.ParametersAreNonnullByDefault;

import tags.InterfaceTag;

@ParametersAreNonnullByDefault
@InterfaceTag
public interface ParametersNonnullDefault
{
}
