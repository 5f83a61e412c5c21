package es.solbetra.business.remessa.contabil.util;

import es.model.scp55.model.Scp55NaturezaDespesaModel;
import java.util.List;
import java.util.Map;

public class ExtraiMapNaturezasDespesasEmpenho {
	public Map<Long,Scp55NaturezaDespesaModel> extrair() {
		throw new UnsupportedOperationException("GAP");
	}

	public ExtraiMapNaturezasDespesasEmpenho(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
