package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCargoModel;
import java.util.Date;

public class ServidoresCargosCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCargoModel getCargoVigenteNaData(Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public ServidoresCargosCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ServidoresCargosCalc() {
	}
}
