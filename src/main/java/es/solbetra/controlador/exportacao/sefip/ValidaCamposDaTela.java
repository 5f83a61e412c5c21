/*
 * Checks the SEFIP remittance screen before it is saved and returns every problem found as
 * messages rather than stopping at the first one. It checks fields one after another: competence,
 * collection code, non-negative totals in records 10 and 12. It then runs a database check for a
 * duplicate remittance. The duplicate check uses BuscaSefipBO with the DaoBase given to the
 * constructor.
 */
package es.solbetra.controlador.exportacao.sefip;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.exportacao.sefip.BuscaSefipBO;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.RemessaModelView;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Validação da tela de remessa SEFIP antes da gravação: competência (mês 1 a 13), código de
 * recolhimento da tabela da SEFIP, totais não negativos e uma só remessa por competência e código
 * de recolhimento na entidade.
 */
public class ValidaCamposDaTela {

	/**
	 * The only collection codes accepted. Any other value, including one stored earlier, fails
	 * validation with a message that shows the code.
	 */
	private static final List<Integer> CODIGOS_RECOLHIMENTO = Arrays.asList(115, 130, 135, 145, 150, 155, 211, 307, 317, 327, 337, 345, 418, 604, 608, 640, 650,
			660);

	private DaoBase daoBase;

	public ValidaCamposDaTela(DaoBase daoBase) {
		this.daoBase = daoBase;
	}

	/**
	 * The one early return is a null remittance, which gives a single error. In every other case
	 * all the checks run, so one call can report several errors at once.
	 */
	public EsMensagens validar(ExportacaoSefipEdicaoModelView exportacaoSefipEdicaoModelView) {
		EsMensagens esMensagens = new EsMensagens();
		RemessaModelView remessa = exportacaoSefipEdicaoModelView.getRemessa();
		if (remessa == null) {
			esMensagens.adicionarNovoErro("Remessa não informada");
			return esMensagens;
		}

		// This flag is kept in a variable because the duplicate check at the end needs it too.
		// That check must not run when month or year is missing.
		boolean competenciaInformada = remessa.getCompetencia() != null && remessa.getCompetencia().getMes() != null && remessa.getCompetencia().getAno() != null;
		if (!competenciaInformada) {
			esMensagens.adicionarNovoErroNaoNulo("Competência");
		} else if (remessa.getCompetencia().getMes() < 1 || remessa.getCompetencia().getMes() > 13 || remessa.getCompetencia().getAno() < 1900) {
			esMensagens.adicionarNovoErro("Competência inválida");
		}

		// A missing record 00 is handled the same way as a missing code: both give the
		// required-field error.
		Integer codigoRecolhimento = remessa.getRegistro00() == null ? null : remessa.getRegistro00().getCodigoDeRecolhimento();
		if (codigoRecolhimento == null) {
			esMensagens.adicionarNovoErroNaoNulo("Código de Recolhimento");
		} else if (!CODIGOS_RECOLHIMENTO.contains(codigoRecolhimento)) {
			esMensagens.adicionarNovoErro("Código de Recolhimento " + codigoRecolhimento + " inválido para a SEFIP");
		}

		// Null totals pass. Only a value whose signum is below zero is reported; for example -0.01
		// fails while 0 passes.
		if (remessa.getRegistro10() != null) {
			if (ehNegativo(remessa.getRegistro10().getTotalSalarioFamilia())) {
				esMensagens.adicionarNovoErro("Total de Salário Família não pode ser negativo");
			}
			if (ehNegativo(remessa.getRegistro10().getTotalSalarioMaternidade())) {
				esMensagens.adicionarNovoErro("Total de Salário Maternidade não pode ser negativo");
			}
		}
		// Record 12 holds a Double rather than a BigDecimal, so here it is compared directly with
		// 0 instead of going through ehNegativo.
		if (remessa.getRegistro12() != null && remessa.getRegistro12().getValorTotalDeducao13SalarioLicencaMaternidade() != null
				&& remessa.getRegistro12().getValorTotalDeducao13SalarioLicencaMaternidade() < 0) {
			esMensagens.adicionarNovoErro("Dedução do 13º Salário de Licença Maternidade não pode ser negativa");
		}

		// The database lookup runs only when competence and code are present and no earlier error
		// was found. This stops a query from running with incomplete or invalid data.
		if (competenciaInformada && codigoRecolhimento != null && !esMensagens.contemErro()) {
			List<SrhRemessaSefipModel> existentes = new BuscaSefipBO(daoBase).buscarPorMesAno(remessa.getCompetencia().getMes(), remessa.getCompetencia().getAno());
			for (SrhRemessaSefipModel existente : existentes) {
				// A remittance found with the same id is the one being edited, so it does not
				// count as a duplicate. A new remittance has no id, so any stored one with the
				// same code counts.
				if (codigoRecolhimento.equals(existente.getCodigoRecolhimento()) && !existente.getIdRemessaSefip().equals(remessa.getIdRemessaSefip())) {
					esMensagens.adicionarNovoErro("Já existe remessa SEFIP para a competência " + remessa.getCompetencia().porExtenso() + " com o código de recolhimento "
							+ codigoRecolhimento);
					// One duplicate is enough to report, so the loop stops after the first
					// message.
					break;
				}
			}
		}
		return esMensagens;
	}

	/**
	 * A null value counts as not negative, so empty totals are accepted.
	 */
	private boolean ehNegativo(BigDecimal valor) {
		return valor != null && valor.signum() < 0;
	}
}
