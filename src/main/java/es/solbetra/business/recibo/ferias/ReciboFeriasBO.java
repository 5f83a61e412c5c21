package es.solbetra.business.recibo.ferias;

import es.common.dao.DaoBase;
import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;

public class ReciboFeriasBO {
	public byte[] obterReciboDeFerias(ReciboFeriasParametrosDaTela reciboFeriasParametrosDaTela) {
		throw new UnsupportedOperationException("GAP");
	}

	public ReciboFeriasBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> listarCalculosTipoFerias(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCalculoModel buscarCalculo(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object obterFeriasPdf(SrhCalculoModel srhCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
