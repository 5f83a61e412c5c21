/*
 * Runs every field check on the remittance screen view and adds each failure to the messages, so
 * no check stops the others. The convênio checks run only when a layout is chosen, because they
 * read the block that dadosDoLayout selects for it. That static mapping is package-visible and
 * also used by GeracaoRemessaBancariaValidator.
 */
package es.solbetra.controlador.remessa.banco.exportacao.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.dao.DaoBase;
import es.solbetra.business.remessabanco.GeracaoRemessaBancoLayoutModelView;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

/**
 * Validação básica da tela de geração da remessa bancária: competência, layout, bancos, cálculos e
 * tipos de pessoa escolhidos, grupo de pagamento (quando a entidade usa grupos) e os dados do
 * convênio do layout (sequencial do arquivo e data de pagamento).
 */
public class GeracaoRemessaBancoValidator {
	private DaoBase daoBase;

	public GeracaoRemessaBancoValidator(DaoBase daoBase) {
		this.daoBase = daoBase;
	}

	public EsMensagens validar(GeracaoRemessaBancoModelView geracaoRemessaBancoModelView) {
		EsMensagens esMensagens = new EsMensagens();
		GeracaoRemessaBancoModelView remessa = geracaoRemessaBancoModelView;

		// A null month and an out-of-range month give different messages: 0 or 13 is reported as
		// invalid, while 1 to 12 passes.
		if (remessa.getNrMesCompetencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Mês da Competência");
		} else if (remessa.getNrMesCompetencia() < 1 || remessa.getNrMesCompetencia() > 12) {
			esMensagens.adicionarNovoErro("Mês da Competência inválido");
		}
		if (remessa.getNrAnoCompetencia() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Ano da Competência");
		}
		if (remessa.getLayout() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Layout");
		}
		if (remessa.getBancosSelecionados() == null || remessa.getBancosSelecionados().isEmpty()) {
			esMensagens.adicionarNovoErro("Selecione ao menos um banco");
		}
		if (remessa.getSeletorDeCalculos() == null || !remessa.getSeletorDeCalculos().existemItensSelecionados()) {
			esMensagens.adicionarNovoErro("Selecione ao menos um cálculo");
		}
		if (remessa.getSeletorDeTiposDePessoa() == null || !remessa.getSeletorDeTiposDePessoa().existemItensSelecionados()) {
			esMensagens.adicionarNovoErro("Selecione ao menos um tipo de pessoa");
		}
		// The payment group is required only when the view says the entity uses payment groups.
		if (remessa.isUsaGruposDePagamento() && TreatNull.getString(remessa.getIdGrupoDePagamento()).isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Grupo de Pagamento");
		}

		// This guard is needed because dadosDoLayout switches on the layout and would fail on
		// null.
		if (remessa.getLayout() != null) {
			GeracaoRemessaBancoLayoutModelView dadosLayout = dadosDoLayout(remessa, remessa.getLayout());
			if (dadosLayout == null) {
				esMensagens.adicionarNovoErro("Dados do convênio não informados para o layout " + remessa.getLayout().getDescription());
			} else {
				// A null sequential and a non-positive one are separate errors; 0 or -1 gives the
				// greater-than-zero message.
				if (dadosLayout.getNrSequencialArquivo() == null) {
					esMensagens.adicionarNovoErroNaoNulo("Sequencial do Arquivo");
				} else if (dadosLayout.getNrSequencialArquivo() <= 0) {
					esMensagens.adicionarNovoErro("Sequencial do Arquivo deve ser maior que zero");
				}
				if (dadosLayout.getDataPagamento() == null) {
					esMensagens.adicionarNovoErroNaoNulo("Data de Pagamento");
				}
			}
		}
		return esMensagens;
	}

	/**
	 * Maps each layout constant to the matching convênio block of the view. Any constant without a
	 * case falls to default and returns null, which validar reports as missing convênio data and
	 * the other validator treats as no sequential check. A new layout needs its case here.
	 */
	static GeracaoRemessaBancoLayoutModelView dadosDoLayout(GeracaoRemessaBancoModelView remessa, TpLayoutArquivoBancoType layout) {
		// Switching on a null enum throws NullPointerException, so the layout must be non-null.
		switch (layout) {
		case CEF_SIACC240:
			return remessa.getSiacc240();
		case ITAU_SISPAG240:
			return remessa.getItauSisPag240();
		case BB_CNAB240:
			return remessa.getBbCnab240();
		case BRADESCO_200:
			return remessa.getBradesco200();
		case BRADESCO_240:
			return remessa.getBradesco240();
		case SANTANDER_240:
			return remessa.getSantander240();
		case SICREDI_FEBRABAN240:
			return remessa.getSicredi240();
		case CEF_SICOV150:
			return remessa.getSicov150();
		case CEF_SIACC150:
			return remessa.getSiacc150();
		case BANCOOB:
			return remessa.getBancoob();
		case BB_DEB473:
			return remessa.getBbDeb473();
		case CRESOL:
			return remessa.getCresol();
		case SICOOB_240:
			return remessa.getSicoob240();
		case CRESOL_240:
			return remessa.getCresol240();
		default:
			return null;
		}
	}

	public DaoBase getDaoBase() {
		return daoBase;
	}
}
