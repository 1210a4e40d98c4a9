package norvora.util.type;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** An amount of money. */
public class Money implements Comparable<Money> {

  /** The amount. */
  private final double value;

  /** @param value the amount, rounded to whole cents */
  public Money(double value) {

    this(value, true);
  }

  /**
   * @param value the amount
   * @param rounded whether the amount is rounded to whole cents
   */
  public Money(double value, boolean rounded) {

    this.value = rounded
      ? BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue() : value;
  }

  /** @return the amount */
  public double getValue() {

    return value;
  }

  /** {@inheritDoc} */
  public int compareTo(Money other) {

    return Double.compare(value, other.value);
  }
}
