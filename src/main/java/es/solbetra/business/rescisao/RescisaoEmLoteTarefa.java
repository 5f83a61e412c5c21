package es.solbetra.business.rescisao;

public class RescisaoEmLoteTarefa {
	public RescisaoEmLoteTarefa(RescisaoModelView rescisaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
