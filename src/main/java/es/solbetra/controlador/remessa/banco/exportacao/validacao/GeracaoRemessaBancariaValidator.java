/*
 * Checks a bank remittance request against stored data and collects every failure in one
 * EsMensagens, not just the first. A missing competency ends the run at once. Otherwise the
 * homologated calculations are loaded once through RemessaBancoBO and scanned for each selected
 * calculation and person type. The file sequential is then compared with the latest remittance of
 * the layout, using the convênio block chosen by GeracaoRemessaBancoValidator.dadosDoLayout.
 */
package es.solbetra.controlador.remessa.banco.exportacao.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.ItemSeletor;
import es.common.dao.DaoBase;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.remessabanco.DadoCalculoHomologado;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoLayoutModelView;
import es.solbetra.business.remessabanco.RemessaBancoBO;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoModel;

import java.util.List;

/**
 * Validação da remessa bancária contra os dados gravados: a competência existe, cada cálculo e
 * tipo de pessoa escolhido tem cálculo homologado ainda sem remessa na competência, e o sequencial
 * do arquivo é maior que o da última remessa do layout.
 */
public class GeracaoRemessaBancariaValidator {
	/**
	 * Shared by the CompetenciaBO and RemessaBancoBO built on each call to validar.
	 */
	private DaoBase daoBase;

	public GeracaoRemessaBancariaValidator(DaoBase daoBase) {
		this.daoBase = daoBase;
	}

	public EsMensagens validar(GeracaoRemessaBancoModelView geracaoRemessaBancoModelView) {
		EsMensagens esMensagens = new EsMensagens();
		GeracaoRemessaBancoModelView remessa = geracaoRemessaBancoModelView;

		SrhCompetenciaModel competencia = new CompetenciaBO(daoBase).getCompetencia(remessa.getNrMesCompetencia(), remessa.getNrAnoCompetencia());
		if (competencia == null) {
			esMensagens.adicionarNovoErro("Competência " + remessa.getNrMesCompetencia() + "/" + remessa.getNrAnoCompetencia() + " não cadastrada");
			// Returns with only this error, so the pending-calculation and sequential checks do
			// not run.
			return esMensagens;
		}

		RemessaBancoBO remessaBancoBO = new RemessaBancoBO(daoBase);
		List<DadoCalculoHomologado> dados = remessaBancoBO.buscarDadosCalculosHomologados(remessa);
		for (ItemSeletor calculo : remessa.getSeletorDeCalculos().getSelecionados()) {
			// Null for the person type makes existePendente match on the calculation only.
			if (!existePendente(dados, calculo.getId(), null)) {
				esMensagens.adicionarNovoErro("Não há cálculo homologado sem remessa para " + calculo.getDescricao() + " na competência");
			}
		}
		for (ItemSeletor tipoPessoa : remessa.getSeletorDeTiposDePessoa().getSelecionados()) {
			// Null for the calculation makes existePendente match on the person type only.
			if (!existePendente(dados, null, tipoPessoa.getId())) {
				esMensagens.adicionarNovoErro("Não há cálculo homologado sem remessa para " + tipoPessoa.getDescricao() + " na competência");
			}
		}

		// The layout must be non-null here, since dadosDoLayout switches on it; an unmapped layout
		// gives null and skips the sequential check.
		GeracaoRemessaBancoLayoutModelView dadosLayout = GeracaoRemessaBancoValidator.dadosDoLayout(remessa, remessa.getLayout());
		SrhRemessaBancoModel ultimaRemessa = remessaBancoBO.getUltimaRemessa(remessa.getLayout());
		// The sequential must be strictly greater: with 12 on the last remittance, 12 fails and 13
		// passes. The view's sequential is unboxed here, so it must be non-null.
		if (dadosLayout != null && ultimaRemessa != null && ultimaRemessa.getNrSequencialArquivo() != null
				&& dadosLayout.getNrSequencialArquivo() <= ultimaRemessa.getNrSequencialArquivo()) {
			esMensagens.adicionarNovoErro("Sequencial do Arquivo deve ser maior que o da última remessa do layout (" + ultimaRemessa.getNrSequencialArquivo() + ")");
		}
		return esMensagens;
	}

	/**
	 * Entries whose tipoLayout is set are skipped as already sent. The first remaining entry whose
	 * calculation or person-type enum name equals the given id returns true, and a null criterion
	 * is not compared.
	 */
	private boolean existePendente(List<DadoCalculoHomologado> dados, String tpCalculo, String tipoPessoa) {
		for (DadoCalculoHomologado dado : dados) {
			if (dado.getTipoLayout() != null) {
				continue;
			}
			if (tpCalculo != null && dado.getTpCalculo() != null && tpCalculo.equals(dado.getTpCalculo().name())) {
				return true;
			}
			if (tipoPessoa != null && dado.getTipoPessoaPublica() != null && tipoPessoa.equals(dado.getTipoPessoaPublica().name())) {
				return true;
			}
		}
		return false;
	}
}
