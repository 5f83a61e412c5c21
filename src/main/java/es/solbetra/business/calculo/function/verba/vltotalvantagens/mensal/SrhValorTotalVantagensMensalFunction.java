/*
 * Computes the monthly total of vantagem verbas for a person who holds one or more matriculas, and
 * records it as the VLTOTALVANTAGENS function item. calcular picks a path from three things: the
 * number of matriculas, the optional SOMARVANTAGENS parameter, and whether an agente político or
 * comissionado matricula exists whose efetivo matriculas are all on licença sem vencimento for the
 * whole competência. Each path keeps the vantagens, drops the codes listed in
 * NAOCONTABILIZARVERBAS, evaluates them with CalculaVerbasIncidentes and sums them with
 * SomaCodigosCalculados. It then adds the vantagem items of férias calculations already processed
 * in the contexto. Every step writes to the inherited rc log, and the result lives in the
 * inherited bigDecimal field.
 */
package es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal;

import es.solbetra.business.calculo.function.CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator;
import es.solbetra.business.calculo.function.ListMatriculasInstance;
import es.solbetra.business.calculo.function.PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.business.calculo.util.helper.Verbas;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.funcao.TpFunctionAcumuladorType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SrhValorTotalVantagensMensalFunction extends SrhAbstractFunctionBigDecimal {
	
	
	private static final String NOME_FUNCTION = "Valor Total Vantagens Mensal";
	public static final String NOME_UPPER="VLTOTALVANTAGENS";
	/**
	 * Order matters: index 0 is treated as the main matricula, and calcular needs the list to be
	 * non-empty.
	 */
	private List<MatriculaCalc> listMatriculaCalc;
	/**
	 * Stays null when built through the two-argument or three-argument TpCalculoType constructors.
	 * In that case no verbas are excluded, and multiple matriculas take the default per-person
	 * path.
	 */
	private Parametros parametros;
	/**
	 * Selects which of a matricula's verbas are evaluated.
	 */
	private TpCalculoType tpCalculo;
	

	public SrhValorTotalVantagensMensalFunction(Contexto contexto, 
			List<MatriculaCalc> listMatriculaCalc){
		// Defaults to MENSAL without consulting the contexto.
		this(contexto, listMatriculaCalc, TpCalculoType.MENSAL);
	}
	
	
	public SrhValorTotalVantagensMensalFunction(Contexto contexto, 
			List<MatriculaCalc> listMatriculaCalc, TpCalculoType tpCalculo){
		super(NOME_FUNCTION, contexto);
		this.listMatriculaCalc = listMatriculaCalc;
		this.tpCalculo = tpCalculo;
	}
	
	public SrhValorTotalVantagensMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc,Parametros parametros){
		// Uses the contexto's calculation type and falls back to MENSAL when it is null.
		this(contexto, listMatriculaCalc, contexto.getTpCalculo()==null?TpCalculoType.MENSAL:contexto.getTpCalculo());
		this.parametros = parametros;
	}
	
	public SrhValorTotalVantagensMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, AssinaturaFunction assinatura){
		this(contexto, listMatriculaCalc, contexto.getTpCalculo()==null?TpCalculoType.MENSAL:contexto.getTpCalculo());
		// Reads the same named parameters as the Parametros constructor, taken from the function
		// signature.
		this.parametros = assinatura.extrairParametros();
	}
	
	
	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		List<SrhVerbaModel> codigosMatricula = new ArrayList<SrhVerbaModel>();
		List<SrhVerbaModel> vantagens = new ArrayList<SrhVerbaModel>();
		// Created once with rc's base recuo and reused by every path; each path appends it to rc
		// after calling calcular on it.
		CalculaVerbasIncidentes acumulaVerbas = new CalculaVerbasIncidentes(rc.getRecuoBase());
		// Loads the férias items of the first matricula's person. The PORMATRICULA afastado path
		// and the last branch append other persons' items to this list, while the remaining paths
		// reload it.
		List<SrhItemCalculoModel> itensCalculosFerias = obterVerbasFerias(this.listMatriculaCalc.get(0).getPessoaPublica().getIdPessoaPublica());
		if (isUmaMatricula()){
			codigosMatricula = this.listMatriculaCalc.get(0).getVerbasPorTipoCalculo(this.tpCalculo);
			vantagens = removerVerbasNaoContabilizar(new Verbas(codigosMatricula).getVantagens());
			List<VerbaCalculada> cResult;
			// The same single-matricula list is passed as both lists to CalculaVerbasIncidentes.
			List<MatriculaCalc> listMatricula = new ListMatriculasInstance().comMatricula(this.listMatriculaCalc.get(0)).toList();
			cResult = acumulaVerbas.calcular(vantagens, getContexto(), listMatricula, listMatricula);
			rc.append(acumulaVerbas);
			itensCalculosFerias = obterVerbasFerias(this.listMatriculaCalc.get(0).getPessoaPublica().getIdPessoaPublica());
			bigDecimal = new SomaCodigosCalculados(cResult).somarCodigos();
			for(SrhItemCalculoModel itemCalculo:itensCalculosFerias){
				if (isVerbaNaoContabilizar(itemCalculo.getVerba())){
					continue;
				}
				bigDecimal = bigDecimal.add(itemCalculo.getValor());
				rc.append(montarLinhaDeLogParaMostrarQueCodigosDeFeriasForamSomados(itemCalculo));
			}
		}else{
			TpSomaVantensMesType tpSomaVantagens = null;
			if ( this.parametros!=null && this.parametros.isHaElementos() ){
				Parametro tipoSoma = this.parametros.getParametroPorNome(TpParamFuncaoCalculoType.SOMARVANTAGENS.name());
				if(tipoSoma!=null){
					tpSomaVantagens = this.parametros.getParametroPorNome(TpParamFuncaoCalculoType.SOMARVANTAGENS.name()).getAsTpSomaVantensMesType();
				} 
			}
			// PORMATRICULA is only honoured when more than one matricula exists. An unknown or
			// absent value falls to the per-person branch below.
			if (tpSomaVantagens != null &&  TpSomaVantensMesType.PORMATRICULA.equals(tpSomaVantagens)){
				if ( ehAgentePoliticoOuComissionadoComEfetivoAfastado() ){
					List<VerbaCalculada> cResult;
					// codigosMatricula is overwritten on each match, so only the verbas of the
					// last comissionado or agente político matricula in list order reach the
					// calculation. For example, with [efetivo, comissionado A, agente B], B's
					// verbas are used.
					for (MatriculaCalc matriculaCalc : this.listMatriculaCalc){
						if (matriculaCalc.getPessoaPublica().ehComissionado() || matriculaCalc.getPessoaPublica().ehAgentePolitico()){
							codigosMatricula = matriculaCalc.getVerbasPorTipoCalculo(this.tpCalculo);
							// An identity comparison prevents the first matricula's férias,
							// already loaded, from being added a second time.
							if (matriculaCalc != this.listMatriculaCalc.get(0)){
								itensCalculosFerias.addAll(obterVerbasFerias(matriculaCalc.getPessoaPublica().getIdPessoaPublica()));
							}
						}
					}
					vantagens = removerVerbasNaoContabilizar(new Verbas(codigosMatricula).getVantagens());
					// The calculation still runs against the first matricula, even though the
					// verbas may come from another one.
					List<MatriculaCalc> listMatricula = new ListMatriculasInstance().comMatricula(this.listMatriculaCalc.get(0)).toList();
					cResult = acumulaVerbas.calcular(vantagens, getContexto(), listMatricula, listMatricula);
					rc.append(acumulaVerbas);
					bigDecimal = new SomaCodigosCalculados(cResult).somarCodigos();
					for(SrhItemCalculoModel itemCalculo:itensCalculosFerias){
						if (isVerbaNaoContabilizar(itemCalculo.getVerba())){
							continue;
						}
						bigDecimal = bigDecimal.add(itemCalculo.getValor());
						rc.append(montarLinhaDeLogParaMostrarQueCodigosDeFeriasForamSomados(itemCalculo));
					}
				}else{
					// Without the afastado condition, only the first matricula's vantagens and
					// férias count.
					codigosMatricula = this.listMatriculaCalc.get(0).getVerbasPorTipoCalculo(this.tpCalculo);
					vantagens = removerVerbasNaoContabilizar(new Verbas(codigosMatricula).getVantagens());
					List<VerbaCalculada> cResult;
					List<MatriculaCalc> listMatricula = new ListMatriculasInstance().comMatricula(this.listMatriculaCalc.get(0)).toList();
					cResult = acumulaVerbas.calcular(vantagens, getContexto(), listMatricula, listMatricula);
					itensCalculosFerias = obterVerbasFerias(this.listMatriculaCalc.get(0).getPessoaPublica().getIdPessoaPublica());
					rc.append(acumulaVerbas);
					bigDecimal = new SomaCodigosCalculados(cResult).somarCodigos();
					//Acumular as verbas de ferias da competencia
					for(SrhItemCalculoModel itemCalculo:itensCalculosFerias){
						if (isVerbaNaoContabilizar(itemCalculo.getVerba())){
							continue;
						}
						bigDecimal = bigDecimal.add(itemCalculo.getValor());
						rc.append(montarLinhaDeLogParaMostrarQueCodigosDeFeriasForamSomados(itemCalculo));
					}
				}
			} else if ( tpSomaVantagens==null||TpSomaVantensMesType.PORPESSOAFISICA.equals(tpSomaVantagens) ){
				// Runs before any summing, so whatever this validator rejects in the matricula
				// combination happens before a value is produced.
				new CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator().validar(new MatriculasCalc(this.listMatriculaCalc).getAsListSrhPessoaPublica());
				if ( ehAgentePoliticoOuComissionadoComEfetivoAfastado() ){
					List<VerbaCalculada> codigosCalculados;
					// Holds one matricula's subtotal. The running total accumulates into
					// bigDecimal, which is never reset in this branch.
					BigDecimal totalVantagens = BigDecimal.ZERO;
					for (MatriculaCalc matriculaCalc : this.listMatriculaCalc){
						codigosMatricula = matriculaCalc.getVerbasPorTipoCalculo(this.tpCalculo);
						// Reloaded for each matricula, so each person's férias are added once per
						// matricula of that person.
						itensCalculosFerias = obterVerbasFerias(matriculaCalc.getPessoaPublica().getIdPessoaPublica());
						List<SrhVerbaModel> verbasParaCalcular = new ArrayList<SrhVerbaModel>();
						// For efetivo matriculas, the codes from
						// listaDeVerbasDeAdicionalTempoServico and the excluded verbas are dropped
						// before the vantagens are selected.
						if ( !matriculaCalc.getPessoaPublica().ehComissionado() && !matriculaCalc.getPessoaPublica().ehAgentePolitico() ){
							for (SrhVerbaModel verba : codigosMatricula){
								if ( listaDeVerbasDeAdicionalTempoServico().contains(verba.getNrVerba()) || isVerbaNaoContabilizar(verba) ){
									continue;
								}
								verbasParaCalcular.add(verba);
							}
						} else {
							verbasParaCalcular.addAll(codigosMatricula); // todas as verbas, inclusive adicionalTempoServico
						}
						vantagens = removerVerbasNaoContabilizar(new Verbas(verbasParaCalcular).getVantagens());
						// Each matricula is evaluated on its own, as both lists.
						List<MatriculaCalc> listMatricula = new ListMatriculasInstance().comMatricula(matriculaCalc).toList();
						codigosCalculados = acumulaVerbas.calcular(vantagens, getContexto(), listMatricula, listMatricula);
						rc.append(acumulaVerbas);
						totalVantagens = new SomaCodigosCalculados(codigosCalculados).somarCodigos();
						bigDecimal = bigDecimal.add(totalVantagens);
						//Acumular as verbas de ferias da competencia
						for(SrhItemCalculoModel itemCalculo:itensCalculosFerias){
							if (isVerbaNaoContabilizar(itemCalculo.getVerba())){
								continue;
							}
							bigDecimal = bigDecimal.add(itemCalculo.getValor());
							rc.append(montarLinhaDeLogParaMostrarQueCodigosDeFeriasForamSomados(itemCalculo));
						}
					}
				} else {
					PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.listMatriculaCalc);
					// Only the agente político, comissionado or conselheiro matricula supplies
					// verbas. The efetivos join only the first list given to
					// CalculaVerbasIncidentes.
					codigosMatricula = ace.getAgentePoliticoOuComissionadoOuConselheiro().getVerbasPorTipoCalculo(this.tpCalculo);
					if (ace.getAgentePoliticoOuComissionadoOuConselheiro() != this.listMatriculaCalc.get(0)){
						itensCalculosFerias.addAll(obterVerbasFerias(ace.getAgentePoliticoOuComissionadoOuConselheiro().getPessoaPublica().getIdPessoaPublica()));
					}
					vantagens = removerVerbasNaoContabilizar(new Verbas(codigosMatricula).getVantagens());
					List<VerbaCalculada> cResult = acumulaVerbas.calcular(vantagens, getContexto(),
							new ListMatriculasInstance().comMatricula(ace.getAgentePoliticoOuComissionadoOuConselheiro()).comMatriculas(ace.getEfetivos()).toList(), 
							new ListMatriculasInstance().comMatricula(ace.getAgentePoliticoOuComissionadoOuConselheiro()).toList());
					rc.append(acumulaVerbas);
					bigDecimal = new SomaCodigosCalculados(cResult).somarCodigos();
					//Acumular as verbas de ferias da competencia
					for(SrhItemCalculoModel itemCalculo:itensCalculosFerias){
						if (isVerbaNaoContabilizar(itemCalculo.getVerba())){
							continue;
						}
						bigDecimal = bigDecimal.add(itemCalculo.getValor());
						rc.append(montarLinhaDeLogParaMostrarQueCodigosDeFeriasForamSomados(itemCalculo));
					}
				}
			}
		}
		// Records the final total as a function item before returning it, whichever branch ran.
		gerarItemFuncao(TpFunctionAcumuladorType.VLTOTALVANTAGENS, bigDecimal);
		return bigDecimal;
	}

	
	/**
	 * Example: item valor 50.00 on verba 100 named "X ", formula "F" gives "100 X[F -> 50.00]:
	 * 50.00". The name and formula must be non-null because trim is called on them.
	 */
	private String montarLinhaDeLogParaMostrarQueCodigosDeFeriasForamSomados(SrhItemCalculoModel itemCalculo){
		StringBuilder msg = new StringBuilder();
		msg.append(itemCalculo.getVerba().getNrVerba() + " ");
		msg.append(itemCalculo.getVerba().getNmVerba().trim());
		msg.append("["+itemCalculo.getVerba().getDsVerbaFormula().trim()+" -> ");
		msg.append(itemCalculo.getValor()+"]: ");
		msg.append(itemCalculo.getValor());
		return msg.toString();
	}
	
	//Itens de vantagem dos cálculos de férias já processados da pessoa pública,
	//que são somados ao total de vantagens
	private List<SrhItemCalculoModel> obterVerbasFerias(Integer idPessoaPublica){
		List<SrhItemCalculoModel> itensCalculosFerias = new ArrayList<SrhItemCalculoModel>();
		for(SrhCalculoModel calculo:getContexto().getCalculosFeriasJaProcessadas()){
			// Integers are compared with equals, so ids above the boxed cache range still match by
			// value.
			if (!calculo.getPessoaPublica().getIdPessoaPublica().equals(idPessoaPublica)){
				continue;
			}
			for(SrhItemCalculoModel itemCalculo:calculo.getItens()){
				// An item must satisfy both conditions: its verba is a vantagem and it belongs to
				// a FERIAS calculation.
				if (itemCalculo.getVerba().isVantagem() && 
						itemCalculo.getVerba().getTpCalculo().equals(TpCalculoType.FERIAS)){
					itensCalculosFerias.add(itemCalculo);
				}
			}
		}
		return itensCalculosFerias;
	}

	private boolean ehAgentePoliticoOuComissionadoComEfetivoAfastado(){
		PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.listMatriculaCalc);
		// Without an agente político, comissionado or conselheiro matricula, the condition is
		// false.
		if ( ace.getAgentePoliticoOuComissionadoOuConselheiro() == null ){
			return Boolean.FALSE;
		}
		// Any efetivo with at least one day in the competência that is not licença sem vencimento
		// makes the result false. With no efetivos at all, the loop is skipped and the result is
		// true.
		for (MatriculaCalc matriculaEfetivo : ace.getEfetivos()){
			if ( !getContexto().getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento( 
							matriculaEfetivo.getPessoaPublica().getIdPessoaPublica(), 
							getContexto().getCompetenciaCalculo() ) ){
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE; // afastado licença sem vencimento
	}

	private boolean isUmaMatricula(){
		return this.listMatriculaCalc.size() == 1;
	}

	/**
	 * A new list is built on every call, including once per verba inside the per-person loop.
	 */
	private List<Integer> listaDeVerbasDeAdicionalTempoServico(){
		List<Integer> verbas = new ArrayList<Integer>();
		verbas.add(21015);
		verbas.add(21019);
		verbas.add(21020);
		verbas.add(21021);
		return verbas;
	}
	
	/**
	 * Keeps the input order. Every removed verba is logged as "nao contabilizada".
	 */
	private List<SrhVerbaModel> removerVerbasNaoContabilizar( List<SrhVerbaModel> verbas ){
		List<SrhVerbaModel> verbasFiltradas = new ArrayList<SrhVerbaModel>();
		for (SrhVerbaModel verba : verbas){
			if ( isVerbaNaoContabilizar(verba) ){
				rc.append( montarLinhaDeLogParaVerbaNaoContabilizada(verba) );
				continue;
			}
			verbasFiltradas.add(verba);
		}
		return verbasFiltradas;
	}
	
	private boolean isVerbaNaoContabilizar( SrhVerbaModel verba ){
		// A null verba is never excluded, so null verbas pass through the filters.
		return verba!=null && obterVerbasNaoContabilizar().contains(verba.getNrVerba());
	}
	
	/**
	 * Re-parses the parameter on every call. The value is split on ";", each piece is trimmed,
	 * empty pieces are skipped and non-numeric ones are silently ignored. For example, "100;
	 * abc;;300" yields [100, 300]. When the parameter is absent, the list is empty and nothing is
	 * excluded.
	 */
	private List<Integer> obterVerbasNaoContabilizar(){
		List<Integer> verbas = new ArrayList<Integer>();
		if ( this.parametros!=null && this.parametros.isParametroInformado(TpParamFuncaoCalculoType.NAOCONTABILIZARVERBAS.name()) ){
			String valorParametro = this.parametros.getParametroPorNome((TpParamFuncaoCalculoType.NAOCONTABILIZARVERBAS.name())).getAsString();
			for (String nrVerba : valorParametro.split(";")){
				String codigo = nrVerba.trim();
				if ( !codigo.isEmpty() ){
					try {
						verbas.add(Integer.valueOf(codigo));
					} catch (NumberFormatException e){}
				}
			}
		} 
		return verbas;
	}
	
	private String montarLinhaDeLogParaVerbaNaoContabilizada( SrhVerbaModel verba ){
		// Expects a non-null name, since it is trimmed.
		return verba.getNrVerba()+" "+verba.getNmVerba().trim()+": nao contabilizada";
	}
	
}
