package es.solbetra.business.calculo.function.pensaoalimenticia.codpessoafisicabeneficiario;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class CodPessoaFisicaBeneficiarioFactory {
	public CodPessoaFisicaBeneficiarioFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
