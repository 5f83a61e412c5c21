/*
 * Finds the person code that an accounting posting of a calculation item refers to, in one of five
 * modes fixed at construction by the factories. calcular takes the main enrollment from the list
 * and picks the code by mode, plus the type parameter that the mode needs. It then hands the code
 * to PessoaContabilUtil.resultado, which records the person on the function and returns the code
 * as the value, or returns zero with a trace message when no code was found. Entity codes go
 * through a CNPJ lookup, while pension institute codes are read straight from the institute's
 * legal person.
 */
package es.solbetra.business.calculo.function.contabil;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.contabil.credor.codpessoa.TpCredorType;
import es.solbetra.business.calculo.function.contabil.devedor.codpessoa.TpDevedorType;
import es.solbetra.business.calculo.function.contabil.fornecedor.codpessoa.TpFornecedorType;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Código da pessoa que a contabilização do item usa: o fornecedor (entidade, instituto de
 * previdência ou a própria matrícula), o credor (entidade, previdência, beneficiário de pensão,
 * banco ou representante bancário da consignação) ou o devedor (previdência), além das pessoas
 * jurídicas da entidade e do instituto de previdência.
 */
public class SrhCodPessoaContabilFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * FORNECEDOR, CREDOR and DEVEDOR each read a required type parameter; ENTIDADE and PREVIDENCIA
	 * read no parameter at all.
	 */
	public enum Modo {
		FORNECEDOR, CREDOR, DEVEDOR, ENTIDADE, PREVIDENCIA
	}

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Modo modo;

	public SrhCodPessoaContabilFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Modo modo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.modo = modo;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Every mode works from this one enrollment returned by matriculaPrincipal, even when the
		// list holds several.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		Integer codPessoa;
		switch (modo) {
		case FORNECEDOR:
			TpFornecedorType fornecedor = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFORNECEDOR).getAsTpFornecedor();
			// MATRICULA returns the enrollee's own natural-person code directly and skips
			// resultado, so no trace line is written for this case.
			if (TpFornecedorType.MATRICULA.equals(fornecedor)) {
				setPessoa(matricula.getPessoaPublica().getPessoaFisica());
				bigDecimal = new BigDecimal(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
				return bigDecimal;
			}
			// Any other supplier type, including PREVIDENCIA or a missing value, falls to the
			// pension institute.
			codPessoa = TpFornecedorType.ENTIDADE.equals(fornecedor) ? entidade(matricula) : previdencia(matricula);
			break;
		case CREDOR:
			codPessoa = credor(matricula);
			break;
		case DEVEDOR:
			TpDevedorType devedor = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODEVEDOR).getAsTpDevedor();
			// Only PREVIDENCIA yields a code; any other debtor type leaves null, which resultado
			// turns into zero and a "not found" trace.
			codPessoa = TpDevedorType.PREVIDENCIA.equals(devedor) ? previdencia(matricula) : null;
			break;
		case ENTIDADE:
			codPessoa = entidade(matricula);
			break;
		// Reached by PREVIDENCIA.
		default:
			codPessoa = previdencia(matricula);
		}
		bigDecimal = PessoaContabilUtil.resultado(this, codPessoa);
		return bigDecimal;
	}

	/**
	 * Returns null whenever the chosen creditor cannot be found, so that resultado reports it and
	 * yields zero.
	 */
	private Integer credor(MatriculaCalc matricula) {
		TpCredorType credor = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOCREDOR).getAsTpCredor();
		switch (credor) {
		case ENTIDADE:
			return entidade(matricula);
		case PREVIDENCIA:
			return previdencia(matricula);
		case BENEFICIARIO:
			// SEQUENCIA is 1-based over the enrollee's beneficiaries in sequence: with three of
			// them, 2 picks index 1, while 0 or 4 returns null.
			Integer sequencia = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.SEQUENCIA).getAsInteger();
			List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiarios = getContexto().getBeneficiarios()
					.getBeneficiariosEmSequencia(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
			if (sequencia < 1 || sequencia > beneficiarios.size()) {
				return null;
			}
			SrhBeneficiarioPensaoAlimenticiaModel beneficiario = beneficiarios.get(sequencia - 1);
			// A beneficiary's own creditor, when set, takes precedence over the beneficiary's
			// person.
			return beneficiario.getCredor() != null ? beneficiario.getCredor().getCodPessoa() : beneficiario.getPessoa().getCodPessoa();
		case BANCO:
			Integer codBanco = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODBANCO).getAsInteger();
			// Consignments are keyed by the public-person id, and the first whose file's bank has
			// the CODBANCO code wins. That bank is then matched by CNPJ against the loaded legal
			// persons, then against the database.
			List<SrhConsignacaoBancoModel> consignacoes = getContexto().getConsignacoesBanco().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
			if (consignacoes != null) {
				for (SrhConsignacaoBancoModel consignacao : consignacoes) {
					if (consignacao.getArquivo() != null && consignacao.getArquivo().getBanco() != null && codBanco.equals(consignacao.getArquivo().getBanco().getCodBanco())) {
						return PessoaContabilUtil.codPessoaPorCnpj(getContexto(), consignacao.getArquivo().getBanco().getCnpj());
					}
				}
			}
			return null;
		default:
			// Reached by REPBANCARIO.
			Integer codRepBancario = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODREPBANCARIO).getAsInteger();
			// The verba number narrows the lookup only while a verba is executing; otherwise null
			// is passed.
			SrhConsignacaoRepBancarioModel consignacao = getContexto().getConsignacoesRepBanco().getConsignacao(matricula.getPessoaPublica().getIdPessoaPublica(),
					codRepBancario, getVerbaEmExecucao() == null ? null : getVerbaEmExecucao().getNrVerba());
			if (consignacao == null || consignacao.getArquivo().getRepreBancario().getPessoaJuridica() == null) {
				return null;
			}
			return consignacao.getArquivo().getRepreBancario().getPessoaJuridica().getCodPessoa();
		}
	}

	/**
	 * The entity is matched to a legal person through its CNPJ.
	 */
	private Integer entidade(MatriculaCalc matricula) {
		return PessoaContabilUtil.codPessoaEntidade(getContexto(), matricula.getPessoaPublica().getEntidade());
	}

	/**
	 * The institute's legal person already holds the code, so no lookup is made.
	 */
	private Integer previdencia(MatriculaCalc matricula) {
		return PessoaContabilUtil.codPessoaPrevidencia(matricula.getPessoaPublica().getPrevidencia());
	}
}
