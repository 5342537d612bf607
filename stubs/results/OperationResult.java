// Stand-in: the vendor beacon SDK's result of a beacon operation (made-up name results.OperationResult; SDK not
// served). ResultCallback hands it on; no member is called.
package results;

public class OperationResult {
}
