/*
 * Validates the remittance form in stages: required fields, then date order, then same month, then
 * a search for remittances of the same entity, calculation type and lot whose period overlaps.
 * Missing fields or an inverted period return at once, because the later steps read the dates. A
 * month mismatch does not stop the overlap search.
 */
package es.solbetra.controlador.remessacontabil.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;

import java.util.List;

/**
 * Campos da geração da remessa contábil: tipo de cálculo, lote, período (início até fim, no mesmo
 * mês) e nenhuma outra remessa do mesmo tipo e lote que alcance o período.
 */
public class RemessaContabilValidator {
	private Conexao conexao;
	private AuxSessionModel auxSession;
	private FormularioEdicaoRemessaContabil formulario;

	public RemessaContabilValidator(Conexao conexao, AuxSessionModel auxSessionModel, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		this.conexao = conexao;
		this.auxSession = auxSessionModel;
		this.formulario = formularioEdicaoRemessaContabil;
	}

	@SuppressWarnings("unchecked")
	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		if (formulario.getTpCalculo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo de Cálculo");
		}
		if (formulario.getIdLoteSrh() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Lote Contábil");
		}
		if (formulario.getDtInicioPeriodo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data Início Período");
		}
		if (formulario.getDtFimPeriodo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data Fim Período");
		}
		// All four required fields are checked before returning, so every missing field is
		// reported together.
		if (esMensagens.contemErro()) {
			return esMensagens;
		}
		if (formulario.getDtFimPeriodo().before(formulario.getDtInicioPeriodo())) {
			esMensagens.adicionarNovoErro("Data Fim Período deve ser igual ou posterior à Data Início Período");
			return esMensagens;
		}
		// Comparing the MM/yyyy strings catches a period that crosses a month or a year boundary.
		// For example, a start in January and an end in February give different strings.
		if (!TreatDate.formatar(formulario.getDtInicioPeriodo(), "MM/yyyy").equals(TreatDate.formatar(formulario.getDtFimPeriodo(), "MM/yyyy"))) {
			esMensagens.adicionarNovoErro("O período da remessa deve estar dentro de uma mesma competência");
		}

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaContabilModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaContabilModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND remessa.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND remessa.loteContabil.idLoteSrh = :idLoteSrh ");
		// Two periods overlap when each starts no later than the other ends. This catches partial
		// overlap as well as one period lying inside the other.
		consulta.concatenar(" AND remessa.dtInicioPeriodo <= :fim ");
		consulta.concatenar(" AND remessa.dtFimPeriodo >= :inicio ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("tpCalculo", formulario.getTpCalculo());
		consulta.adicionarParametro("idLoteSrh", formulario.getIdLoteSrh());
		// The form dates are widened to the start and end of their days. Stored periods that carry
		// a time of day on the first or last day then still fall in range.
		consulta.adicionarParametro("inicio", TreatDate.ajustaHoraParaZeroHoras(formulario.getDtInicioPeriodo()));
		consulta.adicionarParametro("fim", TreatDate.ajustaHoraPara23e59(formulario.getDtFimPeriodo()));
		List<SrhRemessaContabilModel> existentes = conexao.buscar(consulta);
		for (SrhRemessaContabilModel existente : existentes) {
			// Skips the remittance being edited. For a new remittance the form id is null, so
			// every match counts as a conflict.
			if (!existente.getIdRemessaContabil().equals(formulario.getIdRemessaContabil())) {
				esMensagens.adicionarNovoErro("Já existe remessa contábil de " + formulario.getTpCalculo().getDescription() + " para este lote no período de "
						+ TreatDate.formatar(existente.getDtInicioPeriodo(), "dd/MM/yyyy") + " a " + TreatDate.formatar(existente.getDtFimPeriodo(), "dd/MM/yyyy"));
				// Only the first conflicting remittance is reported.
				break;
			}
		}
		return esMensagens;
	}
}
