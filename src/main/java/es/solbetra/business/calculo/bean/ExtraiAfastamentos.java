package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import java.util.List;
import java.util.Map;

public class ExtraiAfastamentos {
	public ExtraiAfastamentos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<Integer,List<SrhAfastamentoModel>> extrairAfastamentos() {
		throw new UnsupportedOperationException("GAP");
	}
}
