/*
 * Pays a fixed amount per young dependant to an enrolment whose monthly earnings stay within a
 * ceiling. calcular reads the required amounts and returns early on a pension type mismatch. It
 * takes total monthly earnings from SrhValorTotalVantagensMensalFunction, removes the listed
 * verbas by calculating each through CalculaVerba, and compares the result with the ceiling. It
 * then counts dependants by their age on the month's last day and stores that count as the
 * reference.
 */
package es.solbetra.business.calculo.function.mes.complemento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.pessoa.PessoaFunctionUtil;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.SrhValorTotalVantagensMensalFunction;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SrhValorComplementarPorDependenteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorComplementarPorDependente";

	private MatriculaCalc matricula;
	private Parametros parametros;

	public SrhValorComplementarPorDependenteFunction(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// ValorComplemento para cada dependente abaixo da idade limite, quando as vantagens da
		// matrícula (sem as verbas de NaoSomarValorVerba) não passam do TetoMax
		rc.appendRecuo();
		BigDecimal tetoMax = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TETOMAX).getAsBigDecimal();
		BigDecimal valorComplemento = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.VALORCOMPLEMENTO).getAsBigDecimal();
		Integer idadeLimite = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.IDADE).getAsInteger();
		Parametro tipoPrevidencia = parametro(parametros, TpParamFuncaoCalculoType.TIPOPREVIDENCIA);
		// The check applies only when TIPOPREVIDENCIA is given; a mismatch returns the inherited
		// bigDecimal unchanged.
		if (tipoPrevidencia != null && !tipoPrevidencia.getAsTpPrevidencia().equals(matricula.getPessoaPublica().getTpPrevidencia())) {
			rc.append("Previdência da matrícula: " + matricula.getPessoaPublica().getTpPrevidencia());
			return bigDecimal;
		}
		BigDecimal remuneracao = calcularFuncao(new SrhValorTotalVantagensMensalFunction(getContexto(), Arrays.asList(matricula)));
		Parametro naoSomar = parametro(parametros, TpParamFuncaoCalculoType.NAOSOMARVALORVERBA);
		if (naoSomar != null) {
			for (Integer nrVerba : naoSomar.getAsListInteger()) {
				SrhVerbaModel verba = matricula.getVerbaPorCodigo(nrVerba);
				// Verbas absent from the enrolment, or for which isVerbaEmExecucao is true, are
				// skipped and stay in the total.
				if (verba != null && !isVerbaEmExecucao(verba)) {
					CalculaVerba calculaVerba = new CalculaVerba(rc.getRecuoBase());
					// Each listed verba is calculated again with a fresh CalculaVerba, and the
					// value is taken from its result.
					BigDecimal valorVerba = calculaVerba.calcularVerba(verba, getContexto(), Arrays.asList(matricula), Arrays.asList(matricula)).getValor();
					rc.append("Verba " + nrVerba + " não somada: " + valorVerba);
					remuneracao = remuneracao.subtract(valorVerba);
				}
			}
		}
		// The test is strictly above, so earnings equal to the ceiling still receive the
		// complement.
		if (remuneracao.compareTo(tetoMax) > 0) {
			rc.append("Remuneração " + remuneracao + " acima do teto " + tetoMax);
			return bigDecimal;
		}
		int dependentes = 0;
		Date ultimoDia = getContexto().getCompetenciaCalculo().getUltimoDia();
		// Dependants are looked up by the person's codPessoa; a missing entry leaves the count at
		// zero.
		List<SrhPessoaFamiliaModel> familia = getContexto().getDependentes().getElementos().get(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
		if (familia != null) {
			for (SrhPessoaFamiliaModel dependente : familia) {
				Date dataNascimento = PessoaFunctionUtil.dataNascimento(dependente);
				// Dependants without a birth date are not counted; age is taken on the last day of
				// the calculation month and must be strictly under the limit.
				if (dataNascimento != null && PessoaFunctionUtil.idade(dataNascimento, ultimoDia) < idadeLimite) {
					dependentes++;
				}
			}
		}
		// e.g. IDADE 14 with dependants aged 5, 12 and 14 and VALORCOMPLEMENTO 50 gives 2 x 50 =
		// 100.
		bigDecimal = Matematica.multiplicar(valorComplemento, new BigDecimal(dependentes));
		setReferencia(String.valueOf(dependentes));
		rc.append(dependentes + " dependentes com menos de " + idadeLimite + " anos x " + valorComplemento + " = " + bigDecimal);
		return bigDecimal;
	}

}
