/*
 * Computes one pensioner's RPPS contribution base when an originating servant's pension is split
 * among several pensioners. It sums the incident verbas of this pensioner and of each other
 * pensioner in the context who shares the same originator. That total is compared with the
 * inactive-servant ceiling, and this pensioner gets the excess in proportion to their own value.
 * The total is kept in a field so the discount function can pick its rate from it after running
 * this base.
 */
package es.solbetra.business.calculo.function.previdencia.servidororiginador;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.business.calculo.function.previdencia.vltetoinativo.SrhVlTetoInativoPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vltetoinativo.SrhVlTetoInativoPrevidenciaFunctionFactory;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;
import java.util.Arrays;

public class SrhValorBasePrevidenciaRppsServidorOriginadorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlBasePrevidenciaRppsServidorOriginador";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorBasePrevidenciaRppsServidorOriginadorFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Pensão dividida: a contribuição do RPPS incide sobre o total pago pelo servidor originador
		// a todos os seus pensionistas, no que excede o teto dos inativos; a parte de cada um é
		// proporcional à sua cota.
		rc.appendRecuo();
		// Reset on each run, so the getter never reports a total from an earlier call; on the
		// early exits below it stays zero.
		valorTotalOriginador = BigDecimal.ZERO;
		// Only the first matrícula is examined; an empty list throws IndexOutOfBoundsException.
		MatriculaCalc matricula = matriculas.get(0);
		if (!matricula.isPensionista() || !(matricula.getPessoaPublica() instanceof SrhPensionistaModel)
				|| !PrevidenciaFunctionUtil.isPrevidenciaServidor(matricula, TpPrevidenciaType.RPPS)) {
			rc.append("Matrícula não é pensionista de RPPS com servidor originador");
			return bigDecimal;
		}
		SrhPensionistaModel pensionista = (SrhPensionistaModel) matricula.getPessoaPublica();
		if (pensionista.getOriginadorPensao() == null) {
			rc.append("Pensionista sem servidor originador");
			return bigDecimal;
		}
		// The incident verbas are resolved once, from this matrícula's verba list and the
		// mandatory grouping code, and reused for every other pensioner.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		List<SrhVerbaModel> incidentes = new VerbasIncidentes(matricula.getVerbasPessoaPublica(), getContexto().getIncidencias()).getVerbasIncidencias(codAgrupador);
		BigDecimal valorProprio = baseDoPensionista(matricula, incidentes);
		valorTotalOriginador = valorProprio;
		Integer codOriginador = pensionista.getOriginadorPensao().getCodPessoa();
		if (getContexto().getPensionistasComServidorOriginador() != null) {
			// Skips this pensioner (same public-person id), pensioners without an originator, and
			// those whose originator code differs. Each remaining pensioner is valued through a
			// MatriculaCalc built from this matrícula's verba list.
			for (SrhPensionistaModel outro : getContexto().getPensionistasComServidorOriginador()) {
				if (outro.getIdPessoaPublica().equals(pensionista.getIdPessoaPublica()) || outro.getOriginadorPensao() == null
						|| !codOriginador.equals(outro.getOriginadorPensao().getCodPessoa())) {
					continue;
				}
				BigDecimal valorOutro = baseDoPensionista(new MatriculaCalc(outro, matricula.getVerbasPessoaPublica()), incidentes);
				rc.append("Pensionista " + outro.getMatricula() + ": " + valorOutro);
				valorTotalOriginador = valorTotalOriginador.add(valorOutro);
			}
		}
		SrhVlTetoInativoPrevidenciaFunction tetoFunction = new SrhVlTetoInativoPrevidenciaFunctionFactory(getContexto()).instanciar(matricula);
		BigDecimal teto = calcularFuncao(tetoFunction);
		rc.append("Total do servidor originador: " + valorTotalOriginador + ", teto inativos: " + teto);
		// No contribution when the combined total does not exceed the ceiling, or when this
		// pensioner's own value is zero or negative; no function item is generated in that case.
		if (valorTotalOriginador.compareTo(teto) <= 0 || valorProprio.signum() <= 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// Example: own value 3000, another pensioner 5000, ceiling 7000. The total is 8000, the
		// excess 1000 and the proportion 3000 / 8000 = 0.375, so the base is 375.
		BigDecimal proporcao = Matematica.dividir(valorProprio, valorTotalOriginador);
		bigDecimal = Matematica.multiplicar(valorTotalOriginador.subtract(teto), proporcao);
		rc.append("Base da cota: (" + valorTotalOriginador + " - " + teto + ") x " + proporcao + " = " + bigDecimal);
		gerarItemFuncao(TpFunctionPrevidenciaType.VLBASEPREVIDENCIA, bigDecimal);
		return bigDecimal;
	}

	private BigDecimal valorTotalOriginador = BigDecimal.ZERO;

	/**
	 * Total pago pelo servidor originador a todos os pensionistas (apurado no último calcular).
	 */
	public BigDecimal getValorTotalOriginador() {
		return valorTotalOriginador;
	}

	/**
	 * Values one pensioner by passing a one-element list as both matrícula lists of
	 * CalculaVerbasIncidentes. It appends that calculation's log to rc and sums the calculated
	 * verbas.
	 */
	private BigDecimal baseDoPensionista(MatriculaCalc matricula, List<SrhVerbaModel> incidentes) {
		List<MatriculaCalc> lista = Arrays.asList(matricula);
		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
		List<VerbaCalculada> calculadas = acumula.calcular(incidentes, getContexto(), lista, lista);
		rc.append(acumula);
		return new SomaCodigosCalculados(calculadas).somarCodigos();
	}
}
