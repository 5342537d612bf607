// Stand-in: the vendor beacon SDK's logged temperature and humidity reading (made-up name records.EnvironmentRecord;
// SDK not served), in degrees Celsius and percent.
package records;

public class EnvironmentRecord extends DataRecord {
    private float temperature;
    private float humidity;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }
}
