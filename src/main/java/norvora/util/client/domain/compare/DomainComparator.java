package norvora.util.client.domain.compare;

/** Orders the values of a domain. */
public interface DomainComparator {

  /**
   * @param value1 the first value
   * @param value2 the second value
   * @return negative, zero or positive as the first is less than, equal to or greater than the
   *   second
   */
  int compare(Object value1, Object value2);
}
