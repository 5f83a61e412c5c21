package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.pessoapublica.agentepolitico.AgentePoliticoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.comissionado.ComissionadoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar.ConselheiroTutelarCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.empregadopubico.EmpregadoPublicoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial.TemporarioRegimeEspecialCadastroModelView;

public class ValidarDadosCessaoPessoaPublica {
	public ValidarDadosCessaoPessoaPublica(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarAgentePolitico(AgentePoliticoCadastroModelView agentePoliticoCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarComissionado(ComissionadoCadastroModelView comissionadoCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarConselheiroTutelar(ConselheiroTutelarCadastroModelView conselheiroTutelarCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarEfetivo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarEmpregadoPublico(EmpregadoPublicoCadastroModelView empregadoPublicoCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarTemporarioRegimeEspecial(TemporarioRegimeEspecialCadastroModelView temporarioRegimeEspecialCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
