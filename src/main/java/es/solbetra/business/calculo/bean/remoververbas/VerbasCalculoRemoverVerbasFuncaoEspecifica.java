/*
 * Filters a person's payroll items (verbas), dropping those whose formula uses a function that has
 * no data to work on in the current calculation context. The caller first supplies the Contexto
 * and, for each function, the list of items whose formula uses it; removerVerbas then runs one
 * private checker per list. Each checker returns the items it finds unusable, and removerVerbas
 * merges them, optionally logs them into sets held by the Contexto, and removes them from the
 * caller's list in place. The checkers only read the stored lists and the Contexto; the only thing
 * changed is the list passed to removerVerbas.
 */
package es.solbetra.business.calculo.bean.remoververbas;

import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.bean.remoververbas.vo.DependenteVerbasCalculoRemoverVO;
import es.solbetra.business.calculo.bean.remoververbas.vo.RemoverVerbaValorLancadoVO;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.funcaogratificada.FuncaoGratificaCalculoUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.log.verbaremover.LogPessoaPublicaVerbaRemover;
import es.solbetra.business.calculo.log.verbaremover.LogVerbaVerbaRemover;
import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.SrhValorPlantaoModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VerbasCalculoRemoverVerbasFuncaoEspecifica {
	/**
	 * Source of the system parameters, the calculation competence and every data lookup the
	 * checkers use. It must be set through addContexto before removerVerbas, because removerVerbas
	 * dereferences it on its first line.
	 */
	private Contexto contexto;
	/**
	 * Each verbasFormula list holds the items whose formula uses one calculation function. The
	 * setters keep the caller's reference, and a list that fails ehListaValida makes its checker
	 * return an empty result, so nothing is removed for that function.
	 */
	private List<SrhVerbaModel> verbasFormulaValorLiquidoPlanoSaude; 
	private List<SrhVerbaModel> verbasFormulaValorLancado;
	private List<SrhVerbaModel> verbasFormulaVlHorasExtrasMes;
	private List<SrhVerbaModel> verbasFormulaVlFaltasMes;
	private List<SrhVerbaModel> verbasFormulaVlConsigRepBancario;
	private List<SrhVerbaModel> verbasFormulaFormulaPensaoAlimenticia;
	private List<SrhVerbaModel> verbasFormulaVlLicencaMes;
	private List<SrhVerbaModel> verbasFormulaVlPlantoesMes;
	private List<SrhVerbaModel> verbasFormulaVlAts;
	private List<SrhVerbaModel> verbasFormulaVlFuncaoGratificada;
	private List<SrhVerbaModel> verbasFormulaMultiplicaVlLancado;
	private List<SrhVerbaModel> verbasFormulaVlHorasAdicionalNoturnoMes;
	private List<SrhVerbaModel> verbasFormulaVlRemuneracaoBeneficiario;
	private List<SrhVerbaModel> verbasFormulaVlAtrasosMes;
	private List<SrhVerbaModel> verbasFormulaValorLiquidoAdiantamentoSalario;
	private List<SrhVerbaModel> verbasFormulaValorLicencaPremio;
	private List<SrhVerbaModel> verbasFormulaVlBasePrevidenciaComplementar;
	private List<SrhVerbaModel> verbasFormulaVlDescontoPrevidenciaComplementar;

	public void addContexto(Contexto contexto) {
		this.contexto = contexto;
	}
	
	/**
	 * @param verbasFormulaVlDescontoPrevidenciaComplementar the verbasFormulaVlDescontoPrevidenciaComplementar to set
	 */
	public void addVerbasFormulaVlDescontoPrevidenciaComplementar(
			List<SrhVerbaModel> verbasFormulaVlDescontoPrevidenciaComplementar) {
		this.verbasFormulaVlDescontoPrevidenciaComplementar = verbasFormulaVlDescontoPrevidenciaComplementar;
	}
	
	/**
	 * @param verbasFormulaVlBasePrevidenciaComplementar the verbasFormulaVlBasePrevidenciaComplementar to set
	 */
	public void addVerbasFormulaVlBasePrevidenciaComplementar(
			List<SrhVerbaModel> verbasFormulaVlBasePrevidenciaComplementar) {
		this.verbasFormulaVlBasePrevidenciaComplementar = verbasFormulaVlBasePrevidenciaComplementar;
	}
	
	/**
	 * @param verbasFormulaValorLicencaPremio the verbasFormulaValorLicencaPremio to set
	 */
	public void addVerbasFormulaValorLicencaPremio(
			List<SrhVerbaModel> verbasFormulaValorLicencaPremio) {
		this.verbasFormulaValorLicencaPremio = verbasFormulaValorLicencaPremio;
	}

	/**
	 * @param verbasFormulaValorLiquidoAdiantamentoSalario the verbasFormulaValorLiquidoAdiantamentoSalario to set
	 */
	public void addVerbasFormulaValorLiquidoAdiantamentoSalario(
			List<SrhVerbaModel> verbasFormulaValorLiquidoAdiantamentoSalario) {
		this.verbasFormulaValorLiquidoAdiantamentoSalario = verbasFormulaValorLiquidoAdiantamentoSalario;
	}	
	
	/**
	 * @param verbasFormulaVlAtrasosMes the verbasFormulaVlAtrasosMes to set
	 */
	public void addVerbasFormulaVlAtrasosMes(List<SrhVerbaModel> verbasFormulaVlAtrasosMes) {
		this.verbasFormulaVlAtrasosMes = verbasFormulaVlAtrasosMes;
	}
	
	/**
	 * @param verbasFormulaVlRemuneracaoBeneficiario the verbasFormulaVlRemuneracaoBeneficiario to set
	 */
	public void addVerbasFormulaVlRemuneracaoBeneficiario(List<SrhVerbaModel> verbasFormulaVlRemuneracaoBeneficiario) {
		this.verbasFormulaVlRemuneracaoBeneficiario = verbasFormulaVlRemuneracaoBeneficiario;
	}
	
	/**
	 * @param verbasFormulaFormulaPensaoAlimenticia the verbasFormulaFormulaPensaoAlimenticia to set
	 */
	public void addVerbasFormulaFormulaPensaoAlimenticia(List<SrhVerbaModel> verbasFormulaFormulaPensaoAlimenticia) {
		this.verbasFormulaFormulaPensaoAlimenticia = verbasFormulaFormulaPensaoAlimenticia;
	} 
	
	/**
	 * @param verbasFormulaMultiplicaVlLancado the verbasFormulaMultiplicaVlLancado to set
	 */
	public void addVerbasFormulaMultiplicaVlLancado(List<SrhVerbaModel> verbasFormulaMultiplicaVlLancado) {
		this.verbasFormulaMultiplicaVlLancado = verbasFormulaMultiplicaVlLancado;
	}	
	
	/**
	 * @param parVerbasFormulaValorLancado the verbasFormulaValorLancado to set
	 */
	public void addVerbasFormulaValorLancado(List<SrhVerbaModel> parVerbasFormulaValorLancado) {
		verbasFormulaValorLancado = parVerbasFormulaValorLancado;
	}

	/**
	 * @param parVerbasFormulaValorLiquidoPlanoSaude the verbasFormulaValorLiquidoPlanoSaude to set
	 */
	public void addVerbasFormulaValorLiquidoPlanoSaude(List<SrhVerbaModel> parVerbasFormulaValorLiquidoPlanoSaude) {
		verbasFormulaValorLiquidoPlanoSaude = parVerbasFormulaValorLiquidoPlanoSaude;
	}

	/**
	 * @param parVerbasFormulaVlConsigRepBancario the verbasFormulaVlConsigRepBancario to set
	 */
	public void addVerbasFormulaverbasFormulaVlConsigRepBancario(List<SrhVerbaModel> parVerbasFormulaVlConsigRepBancario) {
		verbasFormulaVlConsigRepBancario = parVerbasFormulaVlConsigRepBancario;
	}

	/**
	 * @param parVerbasFormulaVlAtsParametro the verbas to add to verbasFormulaVlAts
	 */
	public void addVerbasFormulaVlAts(List<SrhVerbaModel> parVerbasFormulaVlAtsParametro) {
		// Unlike the other setters, this one appends rather than replaces, so repeated calls build
		// up the ATS list. It creates the list on first use even when the argument is null or
		// empty, leaving an empty list that the ATS checker treats as nothing to check.
		if (this.verbasFormulaVlAts == null) {
			this.verbasFormulaVlAts = new ArrayList<SrhVerbaModel>();
		}
		
		if (parVerbasFormulaVlAtsParametro != null && parVerbasFormulaVlAtsParametro.size() > 0) {			
			this.verbasFormulaVlAts.addAll(parVerbasFormulaVlAtsParametro);
		}
	}
	
	/**
	 * @param parVerbasFormulaVlFaltasMes the verbasFormulaVlFaltasMes to set
	 */
	public void addVerbasFormulaVlFaltasMes(List<SrhVerbaModel> parVerbasFormulaVlFaltasMes) {
		verbasFormulaVlFaltasMes = parVerbasFormulaVlFaltasMes;
	}

	/**
	 * @param parVerbasFormulaVlFuncaoGratificada the verbasFormulaVlFuncaoGratificada to set
	 */
	public void addVerbasFormulaVlFuncaoGratificada(List<SrhVerbaModel> parVerbasFormulaVlFuncaoGratificada) {
		verbasFormulaVlFuncaoGratificada = parVerbasFormulaVlFuncaoGratificada;
	}

	/**
	 * @param parVerbasFormulaVlHorasAdicionalNoturnoMes the verbasFormulaVlHorasAdicionalNoturnoMes to set
	 */
	public void addVerbasFormulaVlHorasAdicionalNoturnoMes(List<SrhVerbaModel> parVerbasFormulaVlHorasAdicionalNoturnoMes) {
		verbasFormulaVlHorasAdicionalNoturnoMes = parVerbasFormulaVlHorasAdicionalNoturnoMes;
	}

	/**
	 * @param parVerbasFormulaVlHorasExtrasMes the verbasFormulaVlHorasExtrasMes to set
	 */
	public void addVerbasFormulaVlHorasExtrasMes(List<SrhVerbaModel> parVerbasFormulaVlHorasExtrasMes) {
		verbasFormulaVlHorasExtrasMes = parVerbasFormulaVlHorasExtrasMes;
	}

	/**
	 * @param parVerbasFormulaVlLicencaMes the verbasFormulaVlLicencaMes to set
	 */
	public void addVerbasFormulaVlLicencaMes(List<SrhVerbaModel> parVerbasFormulaVlLicencaMes) {
		verbasFormulaVlLicencaMes = parVerbasFormulaVlLicencaMes;
	}

	/**
	 * @param parVerbasFormulaVlPlantoesMes the verbasFormulaVlPlantoesMes to set
	 */
	public void addVerbasFormulaVlPlantoesMes(List<SrhVerbaModel> parVerbasFormulaVlPlantoesMes) {
		verbasFormulaVlPlantoesMes = parVerbasFormulaVlPlantoesMes;
	}
	

	
	// *************** Remover Verbas ***************
	
	//Excluir verbas sem todos os dados necessarios para seu calculo na folha de pagamento.
	public void removerVerbas(SrhPessoaPublicaModel pessoaPublica, List<SrhVerbaModel> verbasPessoa) {
		//Se a remocao de verbas por funcao esta desabilitada, nao alterar a lista
		if (TpSimNaoType.NAO.equals(contexto.getParametrosDoSistema().getRemoverVerbaFuncaoSimples()) &&
			TpSimNaoType.NAO.equals(contexto.getParametrosDoSistema().getRemoverVerbaFuncaoComposta())) {
			// Removal is skipped only when both flags are NAO. If either is SIM, or either is null
			// (NAO.equals(null) is false), every checker below runs; the simple and composite
			// flags are not applied separately.
			return;
		}
		
		// May hold the same item more than once, because one item can sit in several function
		// lists or be returned by several checkers; duplicates are collapsed before the final
		// removal.
		List<SrhVerbaModel> listVerbasRemover = new ArrayList<SrhVerbaModel>();
		//Funcoes compostas
		listVerbasRemover.addAll(removerVerbasFormulaFormulaPensaoAlimenticia(pessoaPublica));
		// These five checkers run even when the competence is null. The ones inside the block
		// below read fields of the competence, such as its first and last day.
		listVerbasRemover.addAll(removerVerbasVlAts(pessoaPublica));
		listVerbasRemover.addAll(removerVerbasFormulaVlRemuneracaoBeneficiario(pessoaPublica));
		listVerbasRemover.addAll(removerValorLiquidoAdiantamentoSalario(pessoaPublica));
		listVerbasRemover.addAll(removerValorLicencaPremio(pessoaPublica));
		
		/**
		 * Foi inserido este if, para casos em que a folha nao possui competencia informada. Neste caso nao ha a necessidade de base para o funcionamento
		 * das funcoes abaixo.
		 */
		if (this.contexto.getCompetenciaCalculo() != null) {
			//Funcoes compostas
			listVerbasRemover.addAll(removerVerbasFormulaValorLiquidoPlanoSaude(pessoaPublica));
			// Runs only with a competence set; several of these checkers pass the competence to
			// period lookups or read its days.
			listVerbasRemover.addAll(removerVerbasFormulaValorLancado(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlHorasExtrasMes(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlFaltasMes(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlConsigRepBancario(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlLicencaMes(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlPlantoesMes(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlFuncaoGratificada(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaMultiplicaVlLancado(pessoaPublica));
			listVerbasRemover.addAll(removerVerbasFormulaVlHorasAdicionalNoturnoMes(pessoaPublica));
			listVerbasRemover.addAll(removerVlAtrasosMes(pessoaPublica));
			//Previdencia Complementar
			listVerbasRemover.addAll(removerVerbasPrevidenciaComplementar(pessoaPublica));
		}
		
		// The log flag is compared by calling equals on the parameter value itself, so that value
		// must not be null when this line is reached.
		if (contexto.getParametrosDoSistema().getLogRemoverVerbaFuncao().equals(TpSimNaoType.SIM)) {
			// The person entry is added at the end of this block even when no item is removed, so
			// with logging on every processed person is recorded.
			LogPessoaPublicaVerbaRemover logPessoaPublica = new LogPessoaPublicaVerbaRemover(pessoaPublica); 
			
			if (listVerbasRemover.size() > 0) {				
				List<LogVerbaVerbaRemover> listLogVerba = new ArrayList<LogVerbaVerbaRemover>();						
				for (SrhVerbaModel verba : listVerbasRemover) {
					listLogVerba.add(new LogVerbaVerbaRemover(verba));
				}
								
				// Removed items are grouped by matricula in a map owned by the Contexto. The set
				// is created on first use and then reused, so several calls for the same matricula
				// add to one set, with repeats collapsed by the HashSet.
				Set<LogVerbaVerbaRemover> verbasDaMatricula = this.contexto.getMapMatriculaLogVerbaVerbaRemover().get(pessoaPublica.getMatricula());																	
				if (verbasDaMatricula == null) {
					//Instanciar o conjunto de verbas removidas da matricula
					verbasDaMatricula = new HashSet<LogVerbaVerbaRemover>();							
					this.contexto.getMapMatriculaLogVerbaVerbaRemover().put(pessoaPublica.getMatricula(), verbasDaMatricula);
				} 				
				verbasDaMatricula.addAll(listLogVerba);
			}
			
			this.contexto.getSetLogPessoaPublicaVerbaRemover().add(logPessoaPublica);
		}
		
		// removeAll drops every element of verbasPessoa that equals any element of the
		// deduplicated list. Matching uses SrhVerbaModel.equals, so an item that appears twice in
		// the person's list goes in both places.
		verbasPessoa.removeAll(removerDuplicidades(listVerbasRemover));
	}
	
	/**
	 * All or nothing: the test depends only on whether the person is a beneficiary, not on the
	 * item. A non-beneficiary loses every item in the list, and a beneficiary loses none.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlRemuneracaoBeneficiario(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlRemuneracaoBeneficiario)) {
			return verbasRemover;
		}

		for (SrhVerbaModel verba : this.verbasFormulaVlRemuneracaoBeneficiario) {
			if (!pessoaPublica.isBeneficiario()) {
				verbasRemover.add(verba);
			}
		}
		
		return verbasRemover;		
	}

	private List<SrhVerbaModel> removerDuplicidades(List<SrhVerbaModel> listVerbasRemover) {
		
		// Passing through a HashSet collapses items that are equal by equals/hashCode and discards
		// the original order, which removeAll does not need.
		return new ArrayList<SrhVerbaModel>(new HashSet<SrhVerbaModel>(listVerbasRemover));
		
	}

	
	/**
	 * Removes pension items when the person, looked up by personal code, has no beneficiaries in
	 * sequence.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaFormulaPensaoAlimenticia(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaFormulaPensaoAlimenticia)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre beneficiarios, nao verificar
		if (contexto.getBeneficiarios() == null) {
			// Returning the whole stored list means that, with no beneficiary data in the
			// Contexto, every item of this function is reported for removal.
			return this.verbasFormulaFormulaPensaoAlimenticia;
		}
		
		for (SrhVerbaModel verba : this.verbasFormulaFormulaPensaoAlimenticia) {
			// The lookup uses only the person's code, so it returns the same list on every pass;
			// in effect either every item is removed or none is.
			List<SrhBeneficiarioPensaoAlimenticiaModel> listBeneficiarios = contexto.getBeneficiarios().getBeneficiariosEmSequencia(pessoaPublica.getPessoaFisica().getCodPessoa());
			if (!VerbasCalculoRemoverUtil.ehListaValida(listBeneficiarios)) {
				verbasRemover.add(verba);
			}
		}
		
		return verbasRemover;		
	}

	/**
	 * Works in two passes. The first pass pairs each item with the NRVERBA parameter read from its
	 * formula, skipping formulas where VlLancado sits next to + or -. The second pass looks up
	 * launched values for the competence and decides removal for each pair.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaMultiplicaVlLancado(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaMultiplicaVlLancado)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre valores lancados, nao verificar
		if (contexto.getValoresLancadosCalc() == null) {
			// With no launched-value source, every item of this function is reported for removal.
			return this.verbasFormulaMultiplicaVlLancado;
		}
		
		List<RemoverVerbaValorLancadoVO> listNrVerbasValorLancado = new ArrayList<RemoverVerbaValorLancadoVO>();
		
		for (SrhVerbaModel verba : this.verbasFormulaMultiplicaVlLancado) {
			// Any exception while reading the formula is swallowed, and the item never enters the
			// pair list, so it stays in the person's list.
			try {
				//VlLancado seguido de "+" ou de "-" nao e analisada aqui
				if (VerbasCalculoRemoverUtil.isFuncaoContemOperadorAoLado("VlLancado", Arrays.asList("+", "-"), verba.getDsVerbaFormula())) {
					continue;
				}
				
				String nrVerbaParametro = VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.NRVERBA);
				listNrVerbasValorLancado.add(new RemoverVerbaValorLancadoVO(verba, nrVerbaParametro));
			} catch (Exception e) {
				//continuar
			}
		}
		
		for (RemoverVerbaValorLancadoVO verbaVO : listNrVerbasValorLancado) {			
			List<ValorLancadoVO> listNrVerba = contexto.getValoresLancadosCalc().getValoresLancadosPorCompetencia(pessoaPublica.getIdPessoaPublica(), verbaVO.getNrVerba(), contexto.getCompetenciaCalculo());
		
			// When the formula parameter is the item's own number, one lookup decides. Otherwise
			// the item survives if values exist under either number. For example, item 100 whose
			// formula names 200 is removed only when neither 100 nor 200 has a value for this
			// person in the competence.
			if (verbaVO.isNumeroVerbaIgualNumeroVerbaParametro()) {
				if (!VerbasCalculoRemoverUtil.ehListaValida(listNrVerba)) {				
					verbasRemover.add(verbaVO.getVerbaModel());
				}
			} else {
				List<ValorLancadoVO> listNrVerbaParametro = contexto.getValoresLancadosCalc().getValoresLancadosPorCompetencia(pessoaPublica.getIdPessoaPublica(), verbaVO.getNrVerbaParametro(), contexto.getCompetenciaCalculo());
				
				if (!VerbasCalculoRemoverUtil.ehListaValida(listNrVerba) && !VerbasCalculoRemoverUtil.ehListaValida(listNrVerbaParametro)) {				
					verbasRemover.add(verbaVO.getVerbaModel());
				}				 
			}
		}
		
		return verbasRemover;		
	}


	/**
	 * Verifica as verbas de funcoes compostas. Ja verificando o VlLancado
	 * @param pessoaPublica
	 * @return verbas a remover
	 */	
	private List<SrhVerbaModel> removerVerbasFormulaValorLancado(SrhPessoaPublicaModel pessoaPublica) {
		// Does the same two-pass check as the multiply variant.
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaValorLancado)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre valores lancados, nao verificar
		if (contexto.getValoresLancadosCalc() == null) {
			// With no launched-value source, every item of this function is reported for removal.
			return this.verbasFormulaValorLancado;
		}
		
		List<RemoverVerbaValorLancadoVO> listNrVerbasValorLancado = new ArrayList<RemoverVerbaValorLancadoVO>();
		
		// Here the parameter is read before the operator test, so a formula that fails to parse is
		// dropped from the check by the catch even if it would have been skipped for an adjacent +
		// or -. Either way the item stays in the person's list.
		for (SrhVerbaModel verba : this.verbasFormulaValorLancado) {
			//Obter o nrVerba
			try {
				String nrVerbaParametro = VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.NRVERBA);
				
				//VlLancado seguido de "+" ou de "-" nao e analisada aqui
				if (VerbasCalculoRemoverUtil.isFuncaoContemOperadorAoLado("VlLancado", Arrays.asList("+", "-"), verba.getDsVerbaFormula())) {
					continue;
				}
				
				listNrVerbasValorLancado.add(new RemoverVerbaValorLancadoVO(verba, nrVerbaParametro));
			} catch (Exception e) {
				//continuar
			}
		}
		
		for (RemoverVerbaValorLancadoVO verbaVO : listNrVerbasValorLancado) {			
			List<ValorLancadoVO> listNrVerba = contexto.getValoresLancadosCalc().getValoresLancadosPorCompetencia(pessoaPublica.getIdPessoaPublica(), verbaVO.getNrVerba(), contexto.getCompetenciaCalculo());
		
			// Same rule as the multiply variant: with different numbers, the item is removed only
			// when both lookups come back empty for the competence.
			if (verbaVO.isNumeroVerbaIgualNumeroVerbaParametro()) {
				if (!VerbasCalculoRemoverUtil.ehListaValida(listNrVerba)) {				
					verbasRemover.add(verbaVO.getVerbaModel());
				}
			} else {
				List<ValorLancadoVO> listNrVerbaParametro = contexto.getValoresLancadosCalc().getValoresLancadosPorCompetencia(pessoaPublica.getIdPessoaPublica(), verbaVO.getNrVerbaParametro(), contexto.getCompetenciaCalculo());
				
				if (!VerbasCalculoRemoverUtil.ehListaValida(listNrVerba) && !VerbasCalculoRemoverUtil.ehListaValida(listNrVerbaParametro)) {				
					verbasRemover.add(verbaVO.getVerbaModel());
				}				 
			}
		}
		
		return verbasRemover;		
	}


	/**
	 * Removes health-plan items when none of the person's dependents valid in the competence
	 * matches the plan named by the item's formula. There is no null-source shortcut here;
	 * dependents come from the person's own family collection.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaValorLiquidoPlanoSaude(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaValorLiquidoPlanoSaude)) {
			return verbasRemover;
		}
		
		// Built once per person and shared by all items, since the dependents do not depend on the
		// item.
		List<DependenteVerbasCalculoRemoverVO> dependentes = VerbasCalculoRemoverUtil.obterDependentes(pessoaPublica.getPessoaFisica().getPessoaFamiliaCollection(), contexto.getCompetenciaCalculo());
		
	
		for (SrhVerbaModel verba : this.verbasFormulaValorLiquidoPlanoSaude) {
			if (!VerbasCalculoRemoverUtil.isDependenteContemPlanoSaude(verba.getDsVerbaFormula(), dependentes)) {
				verbasRemover.add(verba);
			}
		}
		
		return verbasRemover;
	}
		
	/**
	 * Removes bank-consignment items when no consignment exists for the formula's CODREPBANCARIO
	 * code and the item number, under this registration or any accumulated linked one.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlConsigRepBancario(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlConsigRepBancario)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre consignacao de emprestimo a responsabilidade de ente bancario, nao verificar
		if (contexto.getConsignacoesRepBanco() == null) {
			// With no consignment source, every item of this function is reported for removal.
			return this.verbasFormulaVlConsigRepBancario;
		}
		

		for (SrhVerbaModel verba : this.verbasFormulaVlConsigRepBancario) {
			String codRepBancario = VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.CODREPBANCARIO);
			// An item whose formula yields a null or empty code is never removed by this checker.
			if (!TreatNull.getString(codRepBancario).isEmpty()) {
				// Integer.valueOf throws NumberFormatException on a code that is not an integer,
				// and nothing in this method catches it.
				SrhConsignacaoRepBancarioModel consigRepBanco = contexto.getConsignacoesRepBanco().getConsignacao(pessoaPublica.getIdPessoaPublica(), Integer.valueOf(codRepBancario), verba.getNrVerba());
				if (consigRepBanco == null) {
					// A person with no accumulated registrations loses the item straight away.
					// Otherwise the item is kept as soon as one linked registration has the
					// consignment, which is why the loop breaks on the first match.
					if (!VerbasCalculoRemoverUtil.ehListaValida(pessoaPublica.getListAcumulaPessoaPublicaNomeada())) {
						verbasRemover.add(verba);
					} else {
						// Verificar as matriculas acumuladas
						Boolean removerVerba = true;
						for (SrhAcumulaPessoaPublicaNomeadaModel ppVinculado : pessoaPublica.getListAcumulaPessoaPublicaNomeada()) {
							consigRepBanco = contexto.getConsignacoesRepBanco().getConsignacao(ppVinculado.getPessoaPublica().getIdPessoaPublica(), Integer.valueOf(codRepBancario), verba.getNrVerba());
							if (consigRepBanco != null) {
								removerVerba = false;
								break;
							}
						}
						if (removerVerba) {
							verbasRemover.add(verba);
						}
					}
				}
			}
		}
		
		return verbasRemover;		
	}
	
	/**
	 * Removes absence-based items when the person has no absences recorded in the competence.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlFaltasMes(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlFaltasMes)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre faltas, nao verificar
		if (contexto.getFaltas() == null) {
			// With no absence source, every item of this function is reported for removal.
			return this.verbasFormulaVlFaltasMes;
		}
		

		for (SrhVerbaModel verba : this.verbasFormulaVlFaltasMes) {
			// The absence lookup does not depend on the item, so the outcome is all or nothing
			// across the list.
			List<SrhFaltaModel> faltas = contexto.getFaltas().getFaltasPorCompetencia(pessoaPublica.getIdPessoaPublica(), contexto.getCompetenciaCalculo());
			if (!VerbasCalculoRemoverUtil.ehListaValida(faltas)) {
				verbasRemover.add(verba);
			}
		}
		
		return verbasRemover;		
	}
	
	/**
	 * Removes gratified-function items whose formula codes do not match any function the person
	 * holds within the competence's first and last day.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlFuncaoGratificada(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlFuncaoGratificada)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre funcoes gratificadas, nao verificar
		if (contexto.getMapMatriculaFuncoesGratificadas() == null || contexto.getMapMatriculaFuncoesGratificadas().size() == 0) {
			// Both a null map and an empty map cause every item of this function to be reported
			// for removal.
			return this.verbasFormulaVlFuncaoGratificada;
		}
		
		
		Integer idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		Date primeiroDia = contexto.getCompetenciaCalculo().getPrimeiroDia();
		Date ultimoDia = contexto.getCompetenciaCalculo().getUltimoDia();
		List<FuncaoGratificadaVO> listFuncaoGratificadaVO = new FuncaoGratificaCalculoUtil().obterFuncoesDaCompetencia(contexto.getMapMatriculaFuncoesGratificadas().get(idPessoaPublica), primeiroDia, ultimoDia);
		
		// If the person has no functions in the period, every item is removed without parsing any
		// formula.
		if (!VerbasCalculoRemoverUtil.ehListaValida(listFuncaoGratificadaVO)) {
			verbasRemover.addAll(this.verbasFormulaVlFuncaoGratificada);
		} else {
			for (SrhVerbaModel verba : this.verbasFormulaVlFuncaoGratificada) {		
				Boolean removerVerba = true;
				// The item is kept if any of the person's function codes equals any code listed in
				// its formula. The loops do not break early, so finding a match does not stop the
				// scan.
				for (FuncaoGratificadaVO servidorFuncaoGratificada : listFuncaoGratificadaVO) {
					List<String> listCodigosDaVerba = VerbasCalculoRemoverUtil.obterListCodigoFuncaoGratificada(verba.getDsVerbaFormula());				
					for (String codigoFG : listCodigosDaVerba) {
						if (servidorFuncaoGratificada.getCodigo().equals(codigoFG)) {
							removerVerba = false;							
						}
					}				
				}

				if (removerVerba) {	
					verbasRemover.add(verba);
				}
				
				removerVerba = true;
			}
		}
			
		return verbasRemover;		
	}
	
	/**
	 * Removes night-shift items when the person has no night-shift entries in the competence; the
	 * lookup ignores the item, so the result is all or nothing.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlHorasAdicionalNoturnoMes(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlHorasAdicionalNoturnoMes)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre adicionais noturnos, nao verificar
		if (contexto.getAdicionaisNoturnos() == null) {
			// With no night-shift source, every item of this function is reported for removal.
			return this.verbasFormulaVlHorasAdicionalNoturnoMes;
		}
		

		for (SrhVerbaModel verba : this.verbasFormulaVlHorasAdicionalNoturnoMes) {
			List<SrhAdicionalNoturnoModel> adicionaisNoturnos = contexto.getAdicionaisNoturnos().getAdicionaisNoturnosPorCompetencia(pessoaPublica.getIdPessoaPublica(), contexto.getCompetenciaCalculo());
			if (!VerbasCalculoRemoverUtil.ehListaValida(adicionaisNoturnos)) {
				verbasRemover.add(verba);
			}
		}
		
		return verbasRemover;		
	}
	
	/**
	 * Removes overtime items when the person has no overtime in the competence for the
	 * CODHORAEXTRA code read from that item's formula, so the decision is made separately for each
	 * item.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlHorasExtrasMes(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlHorasExtrasMes)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre horas extras, nao verificar
		if (contexto.getHorasExtras() == null) {
			// With no overtime source, every item of this function is reported for removal.
			return this.verbasFormulaVlHorasExtrasMes;
		}
		

		for (SrhVerbaModel verba : this.verbasFormulaVlHorasExtrasMes) {
			String codigoHoraExtra = VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.CODHORAEXTRA);
			List<SrhHoraExtraModel> listHorasExtras = contexto.getHorasExtras().getHorasExtrasPorCompetencia(pessoaPublica.getIdPessoaPublica(), codigoHoraExtra, contexto.getCompetenciaCalculo());
			if (!VerbasCalculoRemoverUtil.ehListaValida(listHorasExtras)) {
				verbasRemover.add(verba);
			}
		}
		
		return verbasRemover;		
	}
	
	/**
	 * Removes leave items when the person has zero days of leave in the competence for the leave
	 * type read from the item's formula.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlLicencaMes(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlLicencaMes)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre afastamento, nao verificar
		if (contexto.getAfastamentos() == null) {
			// With no leave source, every item of this function is reported for removal.
			return this.verbasFormulaVlLicencaMes;
		}
		

		for (SrhVerbaModel verba : this.verbasFormulaVlLicencaMes) {
			TpAfastamentoType tipoAfastamento = VerbasCalculoRemoverUtil.obterTpAfastamento(verba.getDsVerbaFormula());
			Integer diasAfastamento = contexto.getAfastamentos().obterQuantidadeDiasAfastadoNaCompetenciaPorTpAfastamento(pessoaPublica.getIdPessoaPublica(), tipoAfastamento, contexto.getCompetenciaCalculo());	
			// diasAfastamento is unboxed for the comparison, so the lookup has to return a
			// non-null count; any positive count keeps the item.
			if (diasAfastamento == 0) {
				verbasRemover.add(verba);	
			}
		}
		
		return verbasRemover;		
	}
	
	/**
	 * Removes shift items only when the person holds a position on the competence's last day and
	 * that position has no shift value for the shift type in the item's formula.
	 */
	private List<SrhVerbaModel> removerVerbasFormulaVlPlantoesMes(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlPlantoesMes)) {
			return verbasRemover;
		}
		
		//Se o contexto nao tem informacao sobre plantoes, nao verificar
		if (contexto.getValoresPlantoes() == null) {
			// With no shift-value source, every item of this function is reported for removal.
			return this.verbasFormulaVlPlantoesMes;
		}
		

		for (SrhVerbaModel verba : this.verbasFormulaVlPlantoesMes) {
			SrhCargoModel cargo = contexto.getServidoresCargos().getCargoVigenteNaData(pessoaPublica.getIdPessoaPublica(), contexto.getCompetenciaCalculo().getUltimoDia());
			
			// With no position in force on that day, the item is kept, not removed.
			if (cargo != null) {
				SrhValorPlantaoModel valorPlantao = contexto.getValoresPlantoes().getValorPlantao(cargo.getIdSrhCargo(), VerbasCalculoRemoverUtil.obterTpPlantao(verba.getDsVerbaFormula()));
				if (valorPlantao == null) {
					verbasRemover.add(verba);
				}
			}
		}
		
		return verbasRemover;		
	}
	
	/**
	 * Removes ATS items when no ATS record exists for the formula's CODATS code, under this
	 * registration or any accumulated linked one. A Set collects the result, so an item listed
	 * twice through repeated addVerbasFormulaVlAts calls is returned once.
	 */
	private List<SrhVerbaModel> removerVerbasVlAts(SrhPessoaPublicaModel pessoaPublica) {
		Set<SrhVerbaModel> verbasRemover = new HashSet<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlAts)) {
			return new ArrayList<SrhVerbaModel>(verbasRemover);
		}
		
		//Se o contexto nao tem informacao sobre ADICIONAIS, nao verificar
		if (contexto.getAdicionais() == null) {
			// With no additionals source, the whole accumulated ATS list is returned, duplicates
			// included, so every such item is removed.
			return this.verbasFormulaVlAts;
		}
				

		for (SrhVerbaModel verba : this.verbasFormulaVlAts) {
			SrhServidorAtsModel ats = contexto.getAdicionais().getAtsServidor(VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.CODATS), pessoaPublica.getIdPessoaPublica());
			
			if (ats == null) {
				if (!VerbasCalculoRemoverUtil.ehListaValida(pessoaPublica.getListAcumulaPessoaPublicaNomeada())) {
					verbasRemover.add(verba);
				} else {
					// The item is kept as soon as one linked registration has the ATS record; the
					// break stops the search there.
					Boolean removerVerba = true;
					// Verificar as matriculas acumuladas
					for (SrhAcumulaPessoaPublicaNomeadaModel ppVinculado : pessoaPublica.getListAcumulaPessoaPublicaNomeada()) {
						ats = contexto.getAdicionais().getAtsServidor(VerbasCalculoRemoverUtil.obterValorParametroFuncaoCalculo(verba.getDsVerbaFormula(), TpParamFuncaoCalculoType.CODATS), ppVinculado.getPessoaPublica().getIdPessoaPublica());
						
						if (ats != null) {
							removerVerba = false;
							break;
						}
					}
					
					if (removerVerba) {
						verbasRemover.add(verba);
					}						
				}
			}
		}
		
		return new ArrayList<SrhVerbaModel>(verbasRemover);		
	}
	
	/**
	 * Removes every lateness item when the person has no lateness entries in the competence. The
	 * atrasos source in the Contexto is used without a null check.
	 */
	private List<SrhVerbaModel> removerVlAtrasosMes(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlAtrasosMes)) {
			return verbasRemover;
		}
		
		List<SrhAtrasoModel> atrasos = contexto.getAtrasos().getAtrasosPorCompetencia(pessoaPublica.getIdPessoaPublica(), contexto.getCompetenciaCalculo());
		if (atrasos == null || atrasos.isEmpty()) {				
			verbasRemover.addAll(verbasFormulaVlAtrasosMes);	
		}		
		return verbasRemover;		
	}	
	
	/**
	 * Removes every salary-advance item unless one of the person's ADIANTAMENTO calculations falls
	 * in the current competence. It runs outside the competence block.
	 */
	private List<SrhVerbaModel> removerValorLiquidoAdiantamentoSalario(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaValorLiquidoAdiantamentoSalario)) {
			return verbasRemover;
		}
		
		List<SrhCalculoModel> calculosAdiantamento = contexto.getCalculos().getCalculos(pessoaPublica.getIdPessoaPublica().intValue(), TpCalculoType.ADIANTAMENTO);
		
		// A null or empty calculation list removes all advance items before any competence
		// comparison is made.
		if (calculosAdiantamento == null || calculosAdiantamento.isEmpty()) {
			verbasRemover.addAll(this.verbasFormulaValorLiquidoAdiantamentoSalario);
			return verbasRemover;
		}			
		
		boolean isAdiantamentoNoExercicio = false;
		for (SrhCalculoModel calculo : calculosAdiantamento) {
			// Competences are matched by their single-integer form. For example, a calculation
			// whose competence equals the current one keeps every item, and stops the search at
			// the first match.
			if (calculo.getCompetencia().getCompetenciaComoUnicoInt() == contexto.getCompetenciaCalculo().getCompetenciaComoUnicoInt()) {
				isAdiantamentoNoExercicio = true;
				break;
			}
		}
		
		if (!isAdiantamentoNoExercicio) {		
			verbasRemover.addAll(this.verbasFormulaValorLiquidoAdiantamentoSalario);
		}

		return verbasRemover;
	}
	
	/**
	 * Removes every premium-leave item when the person's premium-leave set is null or empty. The
	 * set is read from the person, not from the Contexto, so this check needs no competence.
	 */
	private List<SrhVerbaModel> removerValorLicencaPremio(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();		
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaValorLicencaPremio)) {
			return verbasRemover;
		}
		
		Set<SrhLicencaPremioModel> listLicencaPremio =  pessoaPublica.getListLicencaPremio(); 
		
		if (listLicencaPremio == null || listLicencaPremio.isEmpty()) {
			verbasRemover.addAll(this.verbasFormulaValorLicencaPremio);			
		}		
		return verbasRemover;
	}
	
	
	/**
	 * Removes both complementary-pension lists, base and discount, when deveCalcularRPC says the
	 * person does not calculate it. It returns early when neither list is valid, and otherwise
	 * adds each list only if that list is valid.
	 */
	private List<SrhVerbaModel> removerVerbasPrevidenciaComplementar(SrhPessoaPublicaModel pessoaPublica) {
		List<SrhVerbaModel> verbasRemover = new ArrayList<SrhVerbaModel>();
		
		// Se as funcoes que trabalham com RPC estao indisponiveis
		if (!VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlBasePrevidenciaComplementar) && !VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlDescontoPrevidenciaComplementar)) {
			return verbasRemover;
		}
		
		// Se a servidor nao calcula o RPC, as verbas referentes ao RPC devem ser removidas
		if (!VerbasCalculoRemoverUtil.deveCalcularRPC(this.contexto, pessoaPublica)) {
			if (VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlBasePrevidenciaComplementar)) {
				verbasRemover.addAll(this.verbasFormulaVlBasePrevidenciaComplementar);
			}
			if (VerbasCalculoRemoverUtil.ehListaValida(this.verbasFormulaVlDescontoPrevidenciaComplementar)) {
				verbasRemover.addAll(this.verbasFormulaVlDescontoPrevidenciaComplementar);
			}
		}		
		
		return verbasRemover;
	}
}
