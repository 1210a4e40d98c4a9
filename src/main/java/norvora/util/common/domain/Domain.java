package norvora.util.common.domain;

/** A named domain: a data type with the plug-ins that handle its values. */
public interface Domain {

  /** @return the domain name */
  String getName();
}
