package es.solbetra.business.calculo.bean;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class CalculosCalc {
	private List<?> elementos;

	public List<?> getElementos() {
		return elementos;
	}

	public List<SrhCalculoModel> getCalculos(int numero, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void add(Integer numero, SrhCalculoModel srhCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculosCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculosCalc() {
	}
}
