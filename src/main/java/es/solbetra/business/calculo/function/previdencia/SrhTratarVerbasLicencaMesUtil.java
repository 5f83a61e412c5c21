package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;
import java.util.Collection;
import java.util.List;

public class SrhTratarVerbasLicencaMesUtil {
	public List<SrhVerbaModel> recuperarVerbasLicencaMesParaRecalcular(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<?> recuperarVerbasLicencaAno(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends VerbaCalculada> recalculaVerbasLicencaMes(List list1, List list2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhTratarVerbasLicencaMesUtil(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
