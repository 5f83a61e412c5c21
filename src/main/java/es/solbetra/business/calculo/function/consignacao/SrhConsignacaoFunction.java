/*
 * Serves two lookups and two outputs through two flags. representanteBancario selects the source.
 * That is either the representative consignments looked up by person, representative code and
 * executing verba, or the bank-file consignments held in the context per person. descricao selects
 * whether the text or the BigDecimal amount is returned. Both paths build the amount and the text
 * together, and a non-empty text also becomes the item reference. When no consignment matches, the
 * result is zero or an empty string.
 */
package es.solbetra.business.calculo.function.consignacao;

import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Consignações da matrícula: a do banco (CodBanco) e registro sequencial (Sequencia) do arquivo da
 * competência, ou a do representante bancário (CodRepBancario) para a verba em cálculo; o valor
 * ou a descrição (contrato e parcela), que também vai para a referência do item.
 */
public class SrhConsignacaoFunction extends SrhAbstractFunction {

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private boolean representanteBancario;
	private boolean descricao;

	public SrhConsignacaoFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, boolean representanteBancario,
			boolean descricao) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.representanteBancario = representanteBancario;
		this.descricao = descricao;
	}

	@Override
	public Object calcular() {
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		BigDecimal valor = BigDecimal.ZERO;
		StringBuilder texto = new StringBuilder();
		if (representanteBancario) {
			Integer codRepBancario = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODREPBANCARIO).getAsInteger();
			// With no verba in execution, the representative lookup receives a null verba number.
			Integer nrVerba = getVerbaEmExecucao() == null ? null : getVerbaEmExecucao().getNrVerba();
			SrhConsignacaoRepBancarioModel consignacao = getContexto().getConsignacoesRepBanco().getConsignacao(matricula.getPessoaPublica().getIdPessoaPublica(),
					codRepBancario, nrVerba);
			if (consignacao != null) {
				valor = TreatNull.getBigDecimal(consignacao.getValor());
				texto.append("Contrato ").append(TreatNull.getString(consignacao.getNrContrato()));
				if (consignacao.getNumParcela() != null) {
					// Example: contract 123, parcela 3 of 12 gives "Contrato 123 parcela 3/12". A
					// null total leaves "parcela 3/".
					texto.append(" parcela ").append(consignacao.getNumParcela()).append("/").append(consignacao.getTotalParcelas() == null ? "" : consignacao.getTotalParcelas());
				}
			}
		} else {
			Integer codBanco = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODBANCO).getAsInteger();
			Integer sequencia = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.SEQUENCIA).getAsInteger();
			// The competência is compared as an int, so files from other months are skipped. A
			// file with no competência is accepted for any month.
			int competencia = ItensCalculoUtil.competenciaComoInt(getContexto().getCompetenciaCalculo());
			List<SrhConsignacaoBancoModel> consignacoes = getContexto().getConsignacoesBanco().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
			if (consignacoes != null) {
				for (SrhConsignacaoBancoModel consignacao : consignacoes) {
					// A record is skipped when its file or bank is missing, when the bank code or
					// sequential number differs, or when a reason for not discounting is set.
					if (consignacao.getArquivo() == null || consignacao.getArquivo().getBanco() == null || !codBanco.equals(consignacao.getArquivo().getBanco().getCodBanco())
							|| !sequencia.equals(consignacao.getRegSequencial()) || consignacao.getMotivoNaoDesc() != null) {
						continue;
					}
					if (consignacao.getArquivo().getCompetencia() != null && ItensCalculoUtil.competenciaComoInt(consignacao.getArquivo().getCompetencia()) != competencia) {
						continue;
					}
					// Matching records are summed and their trimmed descriptions are joined with
					// "; ". Example: 100 and 50 give 150 and "A; B".
					valor = valor.add(TreatNull.getBigDecimal(consignacao.getValor()));
					texto.append(texto.length() > 0 ? "; " : "").append(TreatNull.getString(consignacao.getDescricao()).trim());
				}
			}
		}
		rc.append("Consignação: " + valor + (texto.length() > 0 ? " (" + texto + ")" : ""));
		// With empty text the reference is left as it was, not cleared.
		if (texto.length() > 0) {
			setReferencia(texto.toString());
		}
		// The declared type is Object because the result is a String in description mode and a
		// BigDecimal otherwise.
		return descricao ? texto.toString() : valor;
	}
}
