// Stand-in: the vendor beacon SDK's logged temperature reading (made-up name records.TemperatureRecord; SDK not
// served), in degrees Celsius.
package records;

public class TemperatureRecord extends DataRecord {
    private float temperature;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
