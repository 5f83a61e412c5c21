package es.solbetra.business;

import es.brucutu.front.OpcaoParaSelect;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.cadastro.processo.FormularioListagemProcesso;
import es.solbetra.controlador.cadastro.processo.ProcessoModelView;
import es.solbetra.model.SrhProcessoModel;
import java.util.List;
import org.displaytag.util.DisplayTagPagination;

public class ProcessoBO {
	public List<OpcaoParaSelect> getOpcoesUf(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhProcessoModel> buscarProcessoPaginado(Conexao conexao, FormularioListagemProcesso formularioListagemProcesso, DisplayTagPagination displayTagPagination) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object obterQuantidadeTotalProcessos(Conexao conexao, FormularioListagemProcesso formularioListagemProcesso) {
		throw new UnsupportedOperationException("GAP");
	}

	public ProcessoBO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhProcessoModel> oberListaProcessoModel(FormularioListagemProcesso formularioListagemProcesso, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhProcessoModel buscarProcessoPorId(Object valor, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<OpcaoParaSelect> getOpcoesLocalidade(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirProcessoSuspensao(Conexao conexao, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean existeNumeroDeProcesso(Conexao conexao, ProcessoModelView processoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public ProcessoModelView deletar(ProcessoModelView processoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
