package es.solbetra.business.reports.comprovanterendimento;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametros;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametrosInterno;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import es.solbetra.model.SrhParametroModel;
import java.util.List;

public class ComprovanteRendimentoReportBO {
	public ComprovanteRendimentoReportBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhComprovanteRendimentoModel> consultarComprovante(ComprovanteRendimentoParametrosInterno comprovanteRendimentoParametrosInterno) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhComprovanteRendimentoModel> quantidadeComprovantes(ComprovanteRendimentoParametrosInterno comprovanteRendimentoParametrosInterno) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhComprovanteRendimentoModel consultarComprovanteWebService(ComprovanteRendimentoParametros comprovanteRendimentoParametros) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Integer> recuperarExerciciosValidos(ComprovanteRendimentoParametros comprovanteRendimentoParametros, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EntidadeModel> buscaEntidadesPossuiRendimento(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhParametroModel getParametro() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhParametroModel getParametro(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
