/*
 * Validates the edit form for the individual income tax (IRRF) table and gathers every problem in
 * one EsMensagens. The caller owns the Conexao, which is shared by CalculoBO, CompetenciaBO and
 * IrrfPfBO. Most checks add messages and go on. The method returns early only when the monthly
 * calculation has already run or a bracket is incomplete. validarCalculoMensalExecutado repeats
 * the first check on its own for callers that need just that.
 */
package es.solbetra.controlador.cadastro.irrf;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class IrrfPfValidador {

	public EsMensagens validar(IrrfPfFormularioEdicao formulario, AuxSessionModel auxSession, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		
		// Once the monthly calculation has run, no field is checked and this single error is
		// returned.
		if(new CalculoBO(new DaoBase(conexao, auxSession)).isCalculoMensalExecutado()) {
			esMensagens.adicionarNovoErro("Cálculo mensal já foi executado.");
			return esMensagens;
		}
		
		if(formulario.getDtVigenciaImpostoRendaPF() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Data de vigência");
		}else if (!TpCalculoImpostoRendaType.PROGRESSIVO.equals(formulario.getTipoCalculo())) {
			// A non-progressive calculation type is accepted only from competence 05/2023 on. For
			// example, a validity date in April 2023 gives 202304, which is below 202305 and is
			// rejected.
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getDtVigenciaImpostoRendaPF());
			
			if (competencia.getCompetenciaComoUnicoInt() < 202305) {
				esMensagens.adicionarNovoErro("Competência anterior a 05/2023 o parâmetro Cálculo da dedução do IRRF deve ser Progressivo");
			}
		}
		if(formulario.getVlMinimoRetencao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Valor mínimo de retenção");
		}
		if(formulario.getVlAbateDependente() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Dedução por dependente");
		}
		if(formulario.getValorIsencaoInativos() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Valor da isenção 65 anos");
		}
		// As in the check at the top, a null calculation type is treated as not progressive.
		if(TpCalculoImpostoRendaType.PROGRESSIVO.equals(formulario.getTipoCalculo())) {
			// Progressive type: any positive simplified percentage is an error, so the field must
			// stay zero or empty.
			if(TreatNull.getBigDecimal(formulario.getPercentual()).compareTo(BigDecimal.ZERO) > 0 ) {
				esMensagens.adicionarNovoErro("Percentual do cálculo simplificado não pode ser preenchido");
			}
		}else {
			// Non-progressive type: zero is reported as not filled, and anything above 100.00 is
			// rejected. For example, 100.00 passes and 100.01 fails.
			if(TreatNull.getBigDecimal(formulario.getPercentual()).compareTo(BigDecimal.ZERO) == 0 ) {
				esMensagens.adicionarNovoErroNaoNulo("Percentual do cálculo simplificado");
			}else if(TreatNull.getBigDecimal(formulario.getPercentual()).compareTo(new BigDecimal("100.00")) > 0 ) {
				esMensagens.adicionarNovoErro("Percentual do cálculo simplificado não pode ser superiro a 100%");
			}
		}
		// Only a new record, one with no id yet, must have a validity date later than the table
		// currently in force.
		if(formulario.getIdImpostoRendaPF() == null) {
			esMensagens.adicionar(validarDataMaiorQueVigencia(formulario, auxSession, conexao));
		}
		// Each of the four brackets needs a limit, a rate and a deduction. The method returns here
		// because the duplicate check below reads the bracket limits.
		if(	preenchimentoIncorreto(formulario.getIrrfPfFaixa1()) ||
			preenchimentoIncorreto(formulario.getIrrfPfFaixa2()) ||
			preenchimentoIncorreto(formulario.getIrrfPfFaixa3()) ||
			preenchimentoIncorreto(formulario.getIrrfPfFaixa4())) {
			esMensagens.adicionarNovoErro("Tabela IR - Informe todos os dados da tabela IR");
			return esMensagens;
		}
		
		esMensagens.adicionar(validarValoresRepetidosFaixa(formulario));
		return esMensagens;
	}

	/**
	 * True when any one of the three bracket values is null.
	 */
	private boolean preenchimentoIncorreto(IrrfPfFaixaVO irrfPfFaixa) {
		if(irrfPfFaixa.getVlFaixaIr() == null 
				|| irrfPfFaixa.getVlAliquotaIr() == null
				|| irrfPfFaixa.getVlDeducaoIr() == null) {
			return true;
		}
		
		return false;
	}

	/**
	 * Keys compare with BigDecimal.equals, which includes scale, so 1000.0 and 1000.00 are treated
	 * as different limits.
	 */
	private EsMensagens validarValoresRepetidosFaixa(IrrfPfFormularioEdicao formulario) {
		EsMensagens esMensagens = new EsMensagens();
		HashMap<BigDecimal, IrrfPfFaixaVO> faixarPorValor = new HashMap<>();
		List<IrrfPfFaixaVO> faixas = Arrays.asList(	formulario.getIrrfPfFaixa1(), 
													formulario.getIrrfPfFaixa2(), 
													formulario.getIrrfPfFaixa3(), 
													formulario.getIrrfPfFaixa4());
		for (IrrfPfFaixaVO faixa : faixas) {
			if(faixarPorValor.containsKey(faixa.getVlFaixaIr())) {
				esMensagens.adicionarNovoErro("Valores Faixas - Os valores das faixas não podem ser repetidos.");
				// At most one message is added, because the loop stops at the first repeated
				// limit.
				break;
			}else {
				faixarPorValor.put(faixa.getVlFaixaIr(), faixa);
			}
		}
		return esMensagens;
	}

	/**
	 * Returns no error when the form has no date or no table is currently in force.
	 */
	private EsMensagens validarDataMaiorQueVigencia(IrrfPfFormularioEdicao formulario, AuxSessionModel auxSession, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		if(formulario.getDtVigenciaImpostoRendaPF() == null) {
			return esMensagens;
		}
		
		SrhImpostoRendaPfModel impostoRendaPfVigente = new IrrfPfBO(auxSession).buscarSrhImpostoRendaPfVigente(conexao);
		if(impostoRendaPfVigente != null) {
			Date atual = impostoRendaPfVigente.getDtVigenciaImpostoRendaPF();
			Date informada = formulario.getDtVigenciaImpostoRendaPF();
			
			long atualLong = atual.getTime();
			long informadaLong = informada.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// The dates are compared to the millisecond, and an equal date is rejected. For
			// example, an in-force date of 01/01/2024 and an entered date of 01/01/2024 give an
			// error showing 01/01/2024.
			if (informadaLong <= atualLong) {
				esMensagens.adicionarNovoErro("Data Vigência - A Data de vigência deve ser superior à "+sdf.format(atual));
			}
		}
		
		return esMensagens;
	}

	/**
	 * Same check as the start of validar, but without validating the form, for callers that need
	 * only this check.
	 */
	public EsMensagens validarCalculoMensalExecutado(AuxSessionModel auxSession, Conexao conexao) {
		EsMensagens validacoes = new EsMensagens();
		
		if(new CalculoBO(new DaoBase(conexao, auxSession)).isCalculoMensalExecutado()) {
			validacoes.adicionarNovoErro("Cálculo mensal já foi executado.");
		}
		
		return validacoes;
	}

}
