/*
 * Adds up, for each matrícula in the list that has a leave in the calculation competence, the
 * average of one verba over a window of monthly calculations before that leave, prorated by the
 * leave days in the competence. Parameters are read from the signature on each call. NRVERBA and
 * QTDEMESES are required, the window anchor defaults to INICIODOAFASTAMENTO, and the leave type
 * filters are optional. The total is built in the inherited bigDecimal field, and each matrícula
 * adds one line to rc.
 */
package es.solbetra.business.calculo.function.horaextra.afastamento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.types.IdentificacaoCompetenciaAfastamentoType;
import es.solbetra.types.TpCalculoType;
import java.util.Arrays;
import java.util.Date;

public class SrhValorMediaDuranteAfastamentoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorMediaDuranteAfastamento";

	private AssinaturaFunction assinatura;
	/**
	 * Matrículas whose results are summed; each one is matched to the context's leave data by its
	 * idPessoaPublica.
	 */
	private List<MatriculaCalc> matriculas;

	public SrhValorMediaDuranteAfastamentoFunction(Contexto contexto, AssinaturaFunction assinatura, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Média, nos QtdeMeses meses até o início do afastamento (o mês do início incluído ou não,
		// por IdentificacaoCompetenciaAfastamento), dos valores da verba NrVerba nos cálculos
		// mensais; paga proporcional aos dias do afastamento do tipo (geral ou específico) na
		// competência.
		rc.appendRecuo();
		// Reset so that a repeated call starts from zero instead of adding onto an earlier total.
		bigDecimal = BigDecimal.ZERO;
		Parametros parametros = assinatura.extrairParametros();
		Integer nrVerba = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.NRVERBA).getAsInteger();
		int qtdeMeses = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.QTDEMESES).getAsInteger();
		IdentificacaoCompetenciaAfastamentoType identificacao = IdentificacaoCompetenciaAfastamentoType.INICIODOAFASTAMENTO;
		// When absent, the window ends on the month the leave starts.
		Parametro parametroIdentificacao = parametros.getParametroPorNome(TpParamFuncaoCalculoType.IDENTIFICACAOCOMPETENCIAAFASTAMENTO.name());
		if (parametroIdentificacao != null) {
			identificacao = parametroIdentificacao.getAsIdentificacaoCompetenciaAfastamentoType();
		}
		// The specific type number, when given, wins and the general type is then ignored; with
		// neither filter, any leave type matches.
		Parametro geral = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODTIPOGERALAFASTAMENTO.name());
		Parametro especifico = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODTIPOESPECIFICOAFASTAMENTO.name());
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		// Computed once because the competence is the same for every matrícula; it is the divisor
		// used for prorating.
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
		for (MatriculaCalc matricula : matriculas) {
			Integer id = matricula.getPessoaPublica().getIdPessoaPublica();
			// Matrículas with no leave entry in the context add nothing.
			if (getContexto().getAfastamentos().getElementos().get(id) == null) {
				continue;
			}
			SrhAfastamentoModel afastamento = null;
			// There is no break, so when several leaves qualify, the last one in the unified list
			// is used.
			for (SrhAfastamentoModel candidato : getContexto().getAfastamentos().obterAfastamentoUnificados(id)) {
				if (candidato.diasAfastadoDentroDaCompetenciaInformada(competencia) == 0) {
					continue;
				}
				if (especifico != null && !especifico.getAsInteger().equals(candidato.getTipoAfastamento().getNrTipoAfastamento())) {
					continue;
				}
				if (especifico == null && geral != null && !geral.getAsTpAfastamento().getValue().equals(candidato.getTipoAfastamento().getTpAfastamento())) {
					continue;
				}
				afastamento = candidato;
			}
			if (afastamento == null) {
				continue;
			}
			// The window ends on the first day of the leave's start month. For a leave starting in
			// month M with QtdeMeses 3, the window is M-2 to M, or M-3 to M-1 with
			// ANTERIORAOAFASTAMENTO.
			Date fim = TreatDate.getDate(1, TreatDate.getMonth(afastamento.getDtInicioAfastamento()), TreatDate.getYear(afastamento.getDtInicioAfastamento()));
			if (IdentificacaoCompetenciaAfastamentoType.ANTERIORAOAFASTAMENTO.equals(identificacao)) {
				fim = TreatDate.adicionaMesesToDate(fim, -1);
			}
			Date inicio = TreatDate.adicionaMesesToDate(fim, -(qtdeMeses - 1));
			BigDecimal total = ItensCalculoUtil.somar(ItensCalculoUtil.itens(getContexto(), matricula, inicio, fim, Arrays.asList(TpCalculoType.MENSAL)), Arrays.asList(nrVerba));
			// A QtdeMeses of zero or less gives a zero average instead of a division by zero.
			BigDecimal media = qtdeMeses <= 0 ? BigDecimal.ZERO : Matematica.dividir(total, new BigDecimal(qtdeMeses));
			// Days are capped at the month length; a full month pays the whole average. Otherwise,
			// for example, an average of 900 in a 30-day month with 10 days gives 900 / 30 x 10 =
			// 300.
			int dias = Math.min(diasMes, afastamento.diasAfastadoDentroDaCompetenciaInformada(competencia));
			BigDecimal valor = dias >= diasMes ? media : Matematica.multiplicar(Matematica.dividir(media, new BigDecimal(diasMes)), new BigDecimal(dias));
			rc.append("Média da verba " + nrVerba + " de " + TreatDate.formatar(inicio, "MM/yyyy") + " a " + TreatDate.formatar(fim, "MM/yyyy") + ": " + total + " / "
					+ qtdeMeses + " = " + media + "; " + dias + " dia(s) afastado(s): " + valor);
			// Each matrícula overwrites the reference, so after the loop it holds the days of the
			// last matrícula that got this far.
			setReferencia(String.valueOf(dias));
			bigDecimal = bigDecimal.add(valor);
		}
		return bigDecimal;
	}
}
