package es.solbetra.business.calculo.individual;

import es.dao.Conexao;
import es.solbetra.controlador.calculo.execucao.individual.FormularioExecucaoCalculoIndividual;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class ExecucaoCalculoIndividualBO {
	public List<SrhCalculoModel> obterCalculos(FormularioExecucaoCalculoIndividual formularioExecucaoCalculoIndividual, SrhCompetenciaModel srhCompetenciaModel, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> obterMatriculasPessoaFisica(Integer numero, SrhCompetenciaModel srhCompetenciaModel, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public String obterDataRescisaoTerminoFormatada(Conexao conexao, SrhPessoaPublicaModel srhPessoaPublicaModel, Object valor, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isRemessaContabilDaPessoaFisicaProcessada(Conexao conexao, FormularioExecucaoCalculoIndividual formularioExecucaoCalculoIndividual, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isRemessaBancariaDaPessoaFisicaProcessada(Conexao conexao, FormularioExecucaoCalculoIndividual formularioExecucaoCalculoIndividual, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ExecucaoCalculoIndividualBO(Conexao conexao, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
