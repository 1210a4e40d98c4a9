package norvora.util.client.domain.convert;

/**
 * Converter for internal identifiers.
 *
 */
public class InternalIDConverter extends SvrInt64BareConverter {
}
