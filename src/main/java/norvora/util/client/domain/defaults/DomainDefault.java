package norvora.util.client.domain.defaults;

import norvora.util.common.domain.DomainException;

/** Gives the default values of a domain. */
public interface DomainDefault {

  /**
   * @return the value assumed when none is given
   * @throws DomainException if the domain cannot give it
   */
  Object getAssumedDefault() throws DomainException;

  /**
   * @return the value shown in a new field
   * @throws DomainException if the domain cannot give it
   */
  Object getDisplayedDefault() throws DomainException;
}
