package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;

public class SelecionaNaturezaDespesa {
	public SelecionaNaturezaDespesa(List list1, List list2, List list3, List list4) {
		throw new UnsupportedOperationException("GAP");
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa(SrhVerbaModel srhVerbaModel, SrhCalculoModel srhCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
