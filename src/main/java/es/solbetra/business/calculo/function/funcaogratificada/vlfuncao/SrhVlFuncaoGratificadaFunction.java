/*
 * Looks up each matrícula's funções gratificadas in the Contexto map by pessoa pública id. It
 * keeps only those that overlap the calculation competência and match the code filter. For each
 * one it adds the function's value, either whole or prorated by days held over the days of the
 * month. DiasCompetencia supplies both day counts, and every function's computation is traced in
 * rc.
 */
package es.solbetra.business.calculo.function.funcaogratificada.vlfuncao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.funcaogratificada.FuncaoGratificaCalculoUtil;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import es.solbetra.model.SrhCompetenciaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Valor das funções gratificadas (CodFuncao, ou as do GrupoCodFuncao; sem eles, todas) ocupadas
 * na competência: o valor da função, integral ou proporcional aos dias ocupados
 * (TipoValorRetornoFG; padrão proporcional). Com ValorProporcionalAPartirDe, paga integral a quem
 * ocupou ao menos esses dias e proporcional aos demais.
 */
public class SrhVlFuncaoGratificadaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlFuncaoGratificada";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhVlFuncaoGratificadaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The total is reset so that each calcular call starts from zero.
		bigDecimal = BigDecimal.ZERO;
		// CODFUNCAO and GRUPOCODFUNCAO are combined into one list, and an empty list means no code
		// filter.
		List<String> codigos = new ArrayList<String>();
		Parametro codigo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODFUNCAO.name());
		if (codigo != null) {
			// The single code is trimmed, while group codes are added as given. Each function's
			// code is trimmed before the contains check.
			codigos.add(codigo.getAsString().trim());
		}
		Parametro grupo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.GRUPOCODFUNCAO.name());
		if (grupo != null) {
			codigos.addAll(grupo.getAsListString());
		}
		// PROPORCIONAL applies whenever TIPOVALORRETORNOFG is absent.
		TpTipoValorRetornoFGType tipoRetorno = TpTipoValorRetornoFGType.PROPORCIONAL;
		Parametro retorno = parametro(parametros, TpParamFuncaoCalculoType.TIPOVALORRETORNOFG);
		if (retorno != null) {
			tipoRetorno = retorno.getAsTipoValorRetornoFG();
		}
		// The threshold is optional, and null disables the switch to integral by days.
		Integer aPartirDe = parametroInteger(parametros, TpParamFuncaoCalculoType.VALORPROPORCIONALAPARTIRDE);
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
		for (MatriculaCalc matricula : matriculas) {
			// A null map yields a null list, for which obterFuncoesDaCompetencia returns an empty
			// list. The matrícula then adds nothing.
			List<FuncaoGratificadaVO> todas = getContexto().getMapMatriculaFuncoesGratificadas() == null ? null
					: getContexto().getMapMatriculaFuncoesGratificadas().get(matricula.getPessoaPublica().getIdPessoaPublica());
			for (FuncaoGratificadaVO funcao : new FuncaoGratificaCalculoUtil().obterFuncoesDaCompetencia(todas, competencia.getPrimeiroDia(), competencia.getUltimoDia())) {
				// While a filter is active, a function with no code is skipped.
				if (!codigos.isEmpty() && (funcao.getCodigo() == null || !codigos.contains(funcao.getCodigo().trim()))) {
					continue;
				}
				BigDecimal valor = funcao.getServidorFuncaoGratificada() == null || funcao.getServidorFuncaoGratificada().getFuncaoGratificada() == null ? null
						: funcao.getServidorFuncaoGratificada().getFuncaoGratificada().getValor();
				// A function with no linked value, or a null value, gets a trace message and is
				// skipped.
				if (valor == null) {
					rc.append("Função " + funcao.getCodigo() + " sem valor");
					continue;
				}
				// Days are capped at the month length, so a period counted beyond it never
				// prorates above the full value.
				int dias = Math.min(diasMes, DiasCompetencia.diasPeriodoNaCompetencia(getContexto(), funcao.getDtEntrada(), funcao.getDtSaida(), competencia));
				// For example, with aPartirDe 15, a function held 20 days is paid integral. One
				// held 10 days in a 30-day month is prorated.
				boolean integral = TpTipoValorRetornoFGType.INTEGRAL.equals(tipoRetorno) || (aPartirDe != null && dias >= aPartirDe);
				// For example, a value of 900 held 10 of 30 days gives 900 / 30 × 10 = 300.
				BigDecimal valorFuncao = integral ? valor : Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasMes)), new BigDecimal(dias));
				rc.append("Função " + funcao.getCodigo() + ": " + valor + (integral ? " (integral)" : " x " + dias + "/" + diasMes) + " = " + valorFuncao);
				// The reference is overwritten per counted function, so it shows the days of the
				// last one.
				setReferencia(String.valueOf(dias));
				bigDecimal = bigDecimal.add(valorFuncao);
			}
		}
		return bigDecimal;
	}
}
