package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlLicencaMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlLicencaMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
