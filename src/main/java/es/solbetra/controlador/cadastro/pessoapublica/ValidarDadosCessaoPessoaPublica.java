/*
 * Gives each kind of public-person screen its own entry method, and all of them feed one private
 * validar. That method decides whether cession data apply by loading the chosen worker category
 * through the DaoBase. It then checks the common fields, the extra fields for a ceded worker, and
 * last the remuneration indicator. Every failing field adds its own message, so one call can
 * return several.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.pessoapublica.agentepolitico.AgentePoliticoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.comissionado.ComissionadoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar.ConselheiroTutelarCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.efetivo.EfetivoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.empregadopubico.EmpregadoPublicoCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.jovemaprendiz.JovemAprendizModelView;
import es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial.TemporarioRegimeEspecialCadastroModelView;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The cession data (eSocial) are required, as the save keeps them, only when the registration has
 * a link with another entity and its worker category is 304, 305 or 410: the ceding entity and
 * its labour and social security regimes always, and for a ceded worker (410) also the
 * registration, admission date and original category at the ceding entity.
 */
public class ValidarDadosCessaoPessoaPublica {

	/**
	 * Codes are strings compared with the table row's getCodigo, so a code with another format,
	 * e.g. padded, would not match.
	 */
	private static final List<String> CATEGORIAS_CESSAO = Arrays.asList("304", "305", "410");
	/**
	 * Also one of CATEGORIAS_CESSAO, so these extra checks come on top of the common ones.
	 */
	private static final String CATEGORIA_TRABALHADOR_CEDIDO = "410";

	private DaoBase dao;

	public ValidarDadosCessaoPessoaPublica(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validarAgentePolitico(AgentePoliticoCadastroModelView modelView) {
		// The remuneration indicator is required only where the caller passes true. Here the
		// answer is always false.
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(), false);
	}

	public EsMensagens validarComissionado(ComissionadoCadastroModelView modelView) {
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(), false);
	}

	public EsMensagens validarConselheiroTutelar(ConselheiroTutelarCadastroModelView modelView) {
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(), false);
	}

	public EsMensagens validarEfetivo(EfetivoCadastroModelView modelView) {
		// Efetivo, like the JovemAprendiz overload below, requires the indicator exactly when its
		// screen shows that field.
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(),
				modelView.getShowDivTpIndicativoPemuneracaoEfetivo());
	}

	/**
	 * An overload of validarEfetivo that takes the JovemAprendiz screen. Which one runs depends on
	 * the argument type.
	 */
	public EsMensagens validarEfetivo(JovemAprendizModelView modelView) {
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(),
				modelView.getShowDivTpIndicativoPemuneracaoEfetivo());
	}

	public EsMensagens validarEmpregadoPublico(EmpregadoPublicoCadastroModelView modelView) {
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(), false);
	}

	public EsMensagens validarTemporarioRegimeEspecial(TemporarioRegimeEspecialCadastroModelView modelView) {
		return validar(modelView.getPossuiVinculOutraEntidade(), modelView.getIdEsocialCategoriaTrabalhadorTabela1(), modelView.getDadosCessao(), false);
	}

	private EsMensagens validar(Boolean possuiVinculoOutraEntidade, Integer idCategoriaTrabalhador, DadosCessaoPessoaPublicaModelView dadosCessao, boolean exigeIndicativoRemuneracao) {
		EsMensagens esMensagens = new EsMensagens();
		// A null flag counts as no link, as does a missing category id; either way there are no
		// errors.
		if (!Boolean.TRUE.equals(possuiVinculoOutraEntidade) || idCategoriaTrabalhador == null) {
			return esMensagens;
		}
		SrhEsocialTabela1Model categoria = dao.find(SrhEsocialTabela1Model.class, idCategoriaTrabalhador);
		// An unknown category id passes silently here, unlike
		// EsocialCategoriaTrabalhadorValidator, which reports it as invalid.
		if (categoria == null || !CATEGORIAS_CESSAO.contains(categoria.getCodigo())) {
			return esMensagens;
		}
		// With no cession data at all, an empty view is used. Every required field is then
		// reported, instead of a null failure.
		if (dadosCessao == null) {
			dadosCessao = new DadosCessaoPessoaPublicaModelView();
		}

		if (dadosCessao.getCodPessoaJuridicaCedente() == null) {
			esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Entidade Cedente");
		}
		if (dadosCessao.getTpRegimeTrabalhistaCedente() == null) {
			esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Regime Trabalhista");
		}
		if (dadosCessao.getTpRegimePrevidenciarioCedente() == null) {
			esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Regime Previdenciário");
		}

		if (CATEGORIA_TRABALHADOR_CEDIDO.equals(categoria.getCodigo())) {
			// A registration of only spaces counts as missing.
			if (TreatNull.getString(dadosCessao.getMatriculaCedente()).trim().isEmpty()) {
				esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Matrícula no Cedente");
			} else if (dadosCessao.getMatriculaCedente().length() > 30) {
				esMensagens.adicionarNovoErro("[Dados Cessão] Matrícula no Cedente - máximo 30 caracteres");
			}
			if (dadosCessao.getDtAdmissaoCedente() == null) {
				// Both dates are taken at midnight, so an admission dated today passes and
				// tomorrow fails.
				esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Data de Admissão no Cedente");
			} else if (TreatDate.ajustaHoraParaZeroHoras(dadosCessao.getDtAdmissaoCedente()).after(TreatDate.ajustaHoraParaZeroHoras(new Date()))) {
				esMensagens.adicionarNovoErro("[Dados Cessão] Data de Admissão no Cedente não pode ser futura.");
			}
			// Only the presence of the id is checked here. This category is not matched against
			// any list of codes.
			if (dadosCessao.getIdEsocialCategoriaTrabalhadorTabela1() == null) {
				esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Categoria do Trabalhador no Cedente");
			}
		}

		// Applies to all three cession categories, not only 410, whenever the caller requires the
		// indicator.
		if (exigeIndicativoRemuneracao && dadosCessao.getTpIndicativoPemuneracaoEfetivo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("[Dados Cessão] Indicativo de Remuneração do Cargo Efetivo");
		}
		return esMensagens;
	}
}
