/*
 * Groups one responsible person's alimony (RTPA) calculation items into one record per
 * alimentando, summing monthly and 13th-salary values separately.
 * montarBeneficiarioPensaoAlimenticia handles each item in turn. It calls cpfDoAlimentando, which
 * loads the stored item and reads its reference digits, and then localizar, which matches those
 * digits against the registered beneficiaries. An item that cannot be matched adds a message to
 * erros and contributes no value. Records and messages accumulate on the instance, and
 * getBeneficiarios and getErros read them after the call.
 */
package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.brucutu.utils.TrataNumero;
import es.dao.Conexao;
import es.solbetra.controlador.remessa.dirfesocial.RemessaDirfEsocialUtils;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Registros INFPA da pessoa: os itens de pensão alimentícia (RTPA) repartidos por alimentando. O
 * alimentando de cada item é o CPF que o cálculo gravou como referência do item; é procurado entre
 * os beneficiários de pensão cadastrados do responsável.
 */
public class RegistroRtpaServico {
	private Conexao conexao;
	/**
	 * Sorted and free of duplicates, so an identical message raised by several items shows once.
	 */
	private Set<String> erros = new TreeSet<String>();
	/**
	 * Grows with each call to montarBeneficiarioPensaoAlimenticia; nothing here clears it.
	 */
	private List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> beneficiarios = new ArrayList<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO>();

	public RegistroRtpaServico(Conexao conexao, Set<String> erros) {
		this.conexao = conexao;
		// The caller's messages are copied into this instance's own set, so later additions do not
		// touch the caller's set.
		if (erros != null) {
			this.erros.addAll(erros);
		}
	}

	public void montarBeneficiarioPensaoAlimenticia(List<DadosItemCalculoDTO> itensRtpa, List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiariosCadastrados) {
		// Keeps alimentandos in the order their first item appears.
		Map<String, RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> porCpf = new LinkedHashMap<String, RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO>();
		for (DadosItemCalculoDTO item : itensRtpa) {
			// Runs one database lookup per item.
			String cpfAlimentando = cpfDoAlimentando(item);
			SrhBeneficiarioPensaoAlimenticiaModel beneficiario = localizar(beneficiariosCadastrados, cpfAlimentando);
			if (beneficiario == null) {
				erros.add("Pessoa: " + item.getNome() + " com pensão alimentícia (verba " + item.getNrVerba() + ") sem beneficiário cadastrado"
						+ (cpfAlimentando.isEmpty() ? "" : " para o CPF " + cpfAlimentando) + ".");
				continue;
			}
			// After the single-beneficiary fallback the key becomes that beneficiary's CPF digits;
			// if that CPF is null too, the key stays empty.
			if (cpfAlimentando.isEmpty() && beneficiario.getPessoa().getCpf() != null) {
				cpfAlimentando = TrataNumero.soNumero(beneficiario.getPessoa().getCpf());
			}
			RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO infpa = porCpf.get(cpfAlimentando);
			if (infpa == null) {
				infpa = new RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO();
				infpa.setCpfDoAlimentando(cpfAlimentando);
				infpa.setNomeDoAlimentando(beneficiario.getPessoa().getNome());
				infpa.setDataDeNascimento(beneficiario.getPessoa().getDataNascimento());
				porCpf.put(cpfAlimentando, infpa);
			}
			// 13th-salary calculations go to their own total. Other items add to their competence
			// month, so two items in the same month are summed.
			if (RemessaDirfEsocialUtils.ehDecimoTerceiro(item.getTpCalculo())) {
				infpa.getValor().adicionarValorDecimoTerceiro(item.getValor());
			} else {
				infpa.getValor().adicionarValorMes(item.getNrMesCompetencia(), item.getValor());
			}
		}
		for (RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO infpa : porCpf.values()) {
			// Records for which tudoZerado is true are left out of the result.
			if (!infpa.getValor().tudoZerado()) {
				beneficiarios.add(infpa);
			}
		}
	}

	/**
	 * O CPF (só dígitos) gravado como referência do item de cálculo; vazio se o item não tem.
	 */
	private String cpfDoAlimentando(DadosItemCalculoDTO item) {
		// An item without an id cannot be looked up and counts as having no CPF.
		if (item.getIdItemCalculo() == null) {
			return "";
		}
		SrhItemCalculoModel itemCalculo = conexao.buscar(SrhItemCalculoModel.class, item.getIdItemCalculo());
		if (itemCalculo == null || itemCalculo.getReferenciaResolvida() == null) {
			return "";
		}
		// Only the digits are kept, so formatted and plain CPFs compare equal in localizar.
		return TrataNumero.soNumero(itemCalculo.getReferenciaResolvida());
	}

	/**
	 * Pelo CPF; sem CPF na referência e com um só beneficiário cadastrado, é ele.
	 */
	private SrhBeneficiarioPensaoAlimenticiaModel localizar(List<SrhBeneficiarioPensaoAlimenticiaModel> cadastrados, String cpf) {
		// With no registered beneficiaries every item is unmatched and becomes a message.
		if (cadastrados == null || cadastrados.isEmpty()) {
			return null;
		}
		if (cpf.isEmpty()) {
			// Without a CPF, a match is made only when exactly one beneficiary exists and has a
			// person; with two or more the result is null.
			return cadastrados.size() == 1 && cadastrados.get(0).getPessoa() != null ? cadastrados.get(0) : null;
		}
		for (SrhBeneficiarioPensaoAlimenticiaModel beneficiario : cadastrados) {
			// Both sides are compared as digits only, and the first beneficiary that matches wins.
			if (beneficiario.getPessoa() != null && beneficiario.getPessoa().getCpf() != null && cpf.equals(TrataNumero.soNumero(beneficiario.getPessoa().getCpf()))) {
				return beneficiario;
			}
		}
		return null;
	}

	public Collection<? extends String> getErros() {
		return erros;
	}

	public List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> getBeneficiarios() {
		return beneficiarios;
	}
}
