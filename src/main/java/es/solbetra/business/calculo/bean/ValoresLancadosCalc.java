package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class ValoresLancadosCalc {
	private Object elementos;

	public Object getElementos() {
		return elementos;
	}

	public void addAll(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<ValorLancadoVO> getValoresLancadosPorCompetencia(Integer numero, Object valor, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValoresLancadosCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValoresLancadosCalc() {
	}
}
