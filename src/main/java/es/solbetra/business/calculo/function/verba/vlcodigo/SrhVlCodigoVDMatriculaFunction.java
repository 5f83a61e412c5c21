/*
 * Sums the values of a list of verba codes for one matricula, in one of two modes. When
 * totalPorPessoaFisica is SIM, every pessoa publica that the context maps to the same pessoa
 * fisica is wrapped as a MatriculaCalc with its own verbas. Each listed code it holds is then
 * computed and added, and each computation's summary is appended to the trace. Otherwise each code
 * follows the usual path: the processed vacation value when it applies, else the matricula's verba
 * computed with itself as context. INTEGRAL parameters wrap either mode.
 */
package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SrhVlCodigoVDMatriculaFunction extends SrhVlCodigoVDFunction {

	private static final String NOME_FUNCTION = "Valor Código V/D Matrícula";
	private MatriculaCalc matricula;
	private TpSimNaoType totalPorPessoaFisica;
	private TpValorRetornoType tipoValorRetorno;
	
	public SrhVlCodigoVDMatriculaFunction(Contexto contexto, MatriculaCalc matricula, List<Integer> listaCodigoVD, TpSimNaoType totalPorPessoaFisica,
			TpValorRetornoType tipoValorRetorno) {
		super(NOME_FUNCTION, contexto, listaCodigoVD);
		this.matricula = matricula;
		this.totalPorPessoaFisica = totalPorPessoaFisica;
		this.tipoValorRetorno = tipoValorRetorno;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		BigDecimal valorTotal = BigDecimal.ZERO;
		
		if (tipoValorRetorno != null && TpValorRetornoType.INTEGRAL.equals(tipoValorRetorno)){
			ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
		}

		// Only SIM selects the per-person mode; null or any other value uses the single-matricula
		// path.
		if (totalPorPessoaFisica != null && TpSimNaoType.SIM.equals(totalPorPessoaFisica)) {
			// When this list includes the matricula's own pessoa publica, that entry reuses the
			// matricula's verbas list.
			List<SrhPessoaPublicaModel> pessoasPublicas = this.getContexto().getPessoasPublicasPorPessoa().
					get(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
			for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
				// Each pessoa publica is paired with its own verbas, so each code is counted for
				// the registrations that have it.
				MatriculaCalc matriculaCalcular = new MatriculaCalc(pessoaPublica, obterVerbasDaPessoaPublica(pessoaPublica));
				// This mode skips the processed-vacation lookup and the per-code trace lines.
				// Example: two registrations that both hold code 10, with values 100 and 40, add
				// up to 140.
				for (Integer nrVerba : getListaCodigoVD()) {
					SrhVerbaModel verbaCalcular = matriculaCalcular.getVerbaPorCodigo(nrVerba);
					if (verbaCalcular != null) {
						List<MatriculaCalc> listMatriculas = new MatriculasCalc().comMatricula(matriculaCalcular).getAsListMatriculasCalc();
						CalculaVerba calculaVerba = new CalculaVerba(rc.getRecuoBase());
						VerbaCalculada verbaCalculada = calculaVerba.calcularVerba(verbaCalcular, this.getContexto(), listMatriculas, listMatriculas);
						rc.appendRecuo();
						rc.append(calculaVerba.getRc().getResumoAsString());
						valorTotal = valorTotal.add(verbaCalculada.getValor());						
					}
				}
			}
			// The same total is assigned again after the INTEGRAL cleanup, so both modes end at
			// the shared gerarItemFuncao.
			bigDecimal = valorTotal;
		} else {
			boolean listaComVariosCodigos = getListaCodigoVD() != null && getListaCodigoVD().size() > 1;
			for (Integer nrVerba : getListaCodigoVD()) {
				SrhVerbaModel verbaCalcular;
				
				BigDecimal valorVerba = BigDecimal.ZERO;
				
				if (isVerbaFeriasEmCalculoNaoFerias(nrVerba)){
					valorVerba = obterValorFeriasProcessadas(matricula.getPessoaPublica().getIdPessoaPublica(), nrVerba);
				}
				
				// compareTo ignores scale, so a processed 0.00 still leads to computing the verba.
				if (valorVerba.compareTo(BigDecimal.ZERO) == 0){
					verbaCalcular = matricula.getVerbaPorCodigo(nrVerba);
					if (verbaCalcular != null) {
						// The matricula alone serves as both matricula lists passed to
						// calcularVerba.
						List<MatriculaCalc> listMatriculas = new MatriculasCalc().comMatricula(matricula).getAsListMatriculasCalc();
						CalculaVerba calculaVerba = new CalculaVerba(rc.getRecuoBase());
						VerbaCalculada verbaCalculada = calculaVerba.calcularVerba(verbaCalcular, this.getContexto(), listMatriculas, listMatriculas);
						valorVerba = verbaCalculada.getValor();
					}
				}
				valorTotal = valorTotal.add(valorVerba);
				if (listaComVariosCodigos){
					rc.append(nrVerba + " = " +valorVerba);
				}
			}
		}

		if (tipoValorRetorno != null && TpValorRetornoType.INTEGRAL.equals(tipoValorRetorno)){
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
		
		bigDecimal = valorTotal;
		gerarItemFuncao(getTpFunction(), bigDecimal);
		return bigDecimal;
	}

	/**
	 * The registration's own verbas of the calculation types in the matricula's list; the
	 * matricula's list for itself, and when the context holds no verbas per registration.
	 */
	private List<SrhVerbaModel> obterVerbasDaPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		VerbasCalculo verbasCalculo = getContexto().getVerbasCalculo();
		if (verbasCalculo == null || pessoaPublica.getIdPessoaPublica().equals(matricula.getPessoaPublica().getIdPessoaPublica())) {
			return matricula.getVerbasPessoaPublica();
		}
		// Collects the distinct calculation types of the matricula's verbas in first-seen order,
		// so each type is queried once. For example, verbas typed MENSAL, MENSAL, FERIAS lead to
		// one MENSAL query and then one FERIAS query.
		Set<TpCalculoType> tiposCalculo = new LinkedHashSet<TpCalculoType>();
		for (SrhVerbaModel verba : matricula.getVerbasPessoaPublica()) {
			tiposCalculo.add(verba.getTpCalculo());
		}
		List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
		for (TpCalculoType tpCalculo : tiposCalculo) {
			// Results are concatenated per type, and duplicates across types are not filtered
			// here.
			verbas.addAll(verbasCalculo.getVerbasPorTipoCalculo(pessoaPublica, tpCalculo));
		}
		return verbas;
	}
}
